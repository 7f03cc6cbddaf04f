/*
 * Toggles the high cooking level, 4000, in the shared inputs, where CalculateClickListener adds it
 * as BTU, and recolours the three level buttons to match.
 */
package app.calculate.ui;

import android.view.View;
import android.widget.TextView;

import com.dralano.acsize.ui.home.CalculateFragment;
import com.dralano.airconditioner.calculate.R;

import androidx.core.content.ContextCompat;
import model.CalculatorInputs;

public final class HighCookingClickListener implements View.OnClickListener {
    public final TextView highButton;
    public final CalculateFragment fragment;
    public final TextView lowButton;
    public final TextView mediumButton;

    /**
     * Argument order here is high, low, medium, unlike the low and medium listeners, so callers
     * must pass the buttons in this order.
     */
    public HighCookingClickListener(CalculateFragment fragment, TextView highButton, TextView lowButton, TextView mediumButton) {
        this.fragment = fragment;
        this.highButton = highButton;
        this.lowButton = lowButton;
        this.mediumButton = mediumButton;
    }

    @Override
    public final void onClick(View view) {
        CalculatorInputs inputs = fragment.inputs;
        // Clicking while high is already selected clears the level to 0 and greys only this
        // button.
        if (inputs.cookingLevel == 4000) {
            inputs.cookingLevel = 0;
            highButton.setBackgroundColor(ContextCompat.getColor(highButton.getContext(), R.color.gray));
            return;
        }
        // Any other current level is replaced, and the other two buttons are greyed so high alone
        // shows green.
        inputs.cookingLevel = 4000;
        lowButton.setBackgroundColor(ContextCompat.getColor(lowButton.getContext(), R.color.gray));
        mediumButton.setBackgroundColor(ContextCompat.getColor(mediumButton.getContext(), R.color.gray));
        highButton.setBackgroundColor(ContextCompat.getColor(highButton.getContext(), R.color.green));
    }
}
