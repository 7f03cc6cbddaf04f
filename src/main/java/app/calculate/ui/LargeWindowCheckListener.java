/*
 * Mirrors the large-window checkbox into the shared inputs, where CalculateClickListener
 * multiplies the load by 1.1 after the sunny and insulation factors.
 */
package app.calculate.ui;

import android.widget.CompoundButton;

import com.dralano.acsize.ui.home.CalculateFragment;

import model.CalculatorInputs;

public final class LargeWindowCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CalculateFragment fragment;

    public LargeWindowCheckListener(CalculateFragment calculateFragment) {
        this.fragment = calculateFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CalculatorInputs calculatorInputs = this.fragment.inputs;
        calculatorInputs.largeWindow = isChecked;
    }
}
