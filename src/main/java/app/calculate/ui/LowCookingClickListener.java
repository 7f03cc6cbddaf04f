/*
 * Toggles the low cooking level, 1000, in the shared inputs, where CalculateClickListener adds it
 * as BTU, and recolours the three level buttons to match.
 */
package app.calculate.ui;

import android.view.View;
import android.widget.TextView;

import com.dralano.acsize.ui.home.CalculateFragment;
import com.dralano.airconditioner.calculate.R;

import androidx.core.content.ContextCompat;
import model.CalculatorInputs;

public final class LowCookingClickListener implements View.OnClickListener {
    public final TextView highButton;
    public final CalculateFragment fragment;
    public final TextView lowButton;
    public final TextView mediumButton;

    /**
     * Argument order here is low, medium, high, unlike the high and medium listeners, so callers
     * must pass the buttons in this order.
     */
    public LowCookingClickListener(CalculateFragment fragment, TextView lowButton, TextView mediumButton, TextView highButton) {
        this.fragment = fragment;
        this.lowButton = lowButton;
        this.mediumButton = mediumButton;
        this.highButton = highButton;
    }

    @Override
    public final void onClick(View view) {
        CalculatorInputs calculatorInputs = fragment.inputs;
        // Clicking while low is already selected clears the level to 0 and greys only this button.
        if (calculatorInputs.cookingLevel == 1000) {
            calculatorInputs.cookingLevel = 0;
            lowButton.setBackgroundColor(ContextCompat.getColor(lowButton.getContext(), R.color.gray));
            return;
        }
        // Any other current level is replaced, and the other two buttons are greyed so low alone
        // shows green.
        calculatorInputs.cookingLevel = 1000;
        lowButton.setBackgroundColor(ContextCompat.getColor(lowButton.getContext(), R.color.green));
        mediumButton.setBackgroundColor(ContextCompat.getColor(mediumButton.getContext(), R.color.gray));
        highButton.setBackgroundColor(ContextCompat.getColor(highButton.getContext(), R.color.gray));
    }
}
