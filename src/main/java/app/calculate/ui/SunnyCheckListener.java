package app.calculate.ui;

import android.widget.CompoundButton;

import com.dralano.acsize.ui.home.CalculateFragment;

import model.CalculatorInputs;

/**
 * Mirrors the extremely-sunny checkbox into the fragment's shared inputs, where
 * CalculateClickListener multiplies the load by 1.1 when it is set.
 */
public final class SunnyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CalculateFragment fragment;

    public SunnyCheckListener(CalculateFragment calculateFragment) {
        this.fragment = calculateFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CalculatorInputs calculatorInputs = this.fragment.inputs;
        calculatorInputs.extremelySunny = isChecked;
    }
}
