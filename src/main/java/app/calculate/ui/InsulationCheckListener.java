/*
 * Mirrors the poor-insulation checkbox into the fragment's shared inputs, where
 * CalculateClickListener multiplies the load by 1.15 when it is set.
 */
package app.calculate.ui;

import android.widget.CompoundButton;

import com.dralano.acsize.ui.home.CalculateFragment;

import model.CalculatorInputs;

public final class InsulationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CalculateFragment fragment;

    public InsulationCheckListener(CalculateFragment calculateFragment) {
        this.fragment = calculateFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CalculatorInputs calculatorInputs = this.fragment.inputs;
        calculatorInputs.poorlyInsulated = isChecked;
    }
}
