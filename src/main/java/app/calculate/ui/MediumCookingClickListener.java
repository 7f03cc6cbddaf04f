/*
 * Toggles the medium cooking level, 2000, in the shared inputs, where CalculateClickListener adds
 * it as BTU, and recolours the three level buttons to match.
 */
package app.calculate.ui;

import android.view.View;
import android.widget.TextView;

import com.dralano.acsize.ui.home.CalculateFragment;
import com.dralano.airconditioner.calculate.R;

import androidx.core.content.ContextCompat;
import model.CalculatorInputs;

public final class MediumCookingClickListener implements View.OnClickListener {
    public final TextView highButton;
    public final CalculateFragment fragment;
    public final TextView lowButton;
    public final TextView mediumButton;

    /**
     * Argument order here is medium, low, high, unlike the high and low listeners, so callers must
     * pass the buttons in this order.
     */
    public MediumCookingClickListener(CalculateFragment fragment, TextView mediumButton, TextView lowButton, TextView highButton) {
        this.fragment = fragment;
        this.mediumButton = mediumButton;
        this.lowButton = lowButton;
        this.highButton = highButton;
    }

    @Override
    public final void onClick(View view) {
        CalculatorInputs calculatorInputs = fragment.inputs;
        // Clicking while medium is already selected clears the level to 0 and greys only this
        // button.
        if (calculatorInputs.cookingLevel == 2000) {
            calculatorInputs.cookingLevel = 0;
            mediumButton.setBackgroundColor(ContextCompat.getColor(mediumButton.getContext(), R.color.gray));
            return;
        }
        // Any other current level is replaced, and the other two buttons are greyed so medium
        // alone shows green.
        calculatorInputs.cookingLevel = 2000;
        lowButton.setBackgroundColor(ContextCompat.getColor(lowButton.getContext(), R.color.gray));
        mediumButton.setBackgroundColor(ContextCompat.getColor(mediumButton.getContext(), R.color.green));
        highButton.setBackgroundColor(ContextCompat.getColor(highButton.getContext(), R.color.gray));
    }
}
