/*
 * Validates the room inputs in the fragment's shared inputs object, then either shows an estimated
 * cooling capacity or marks the failing fields. A valid click builds a base load from volume and
 * temperature difference and scales it by the sunny, insulation and window flags. It then adds
 * fixed BTU for people, devices, cooking and other capacity, and shows the total in an overlay
 * whose OK and Detail buttons get their own listeners.
 */
package app.calculate.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dralano.acsize.MainActivity;
import com.dralano.acsize.ui.home.CalculateFragment;
import com.dralano.airconditioner.calculate.R;

import java.util.Locale;

import model.CalculatorInputs;

public final class CalculateClickListener implements View.OnClickListener {
    public final Button calculateButton;
    public final CalculateFragment fragment;
    public final ScrollView scrollView;

    public CalculateClickListener(CalculateFragment fragment, Button button, ScrollView scrollView) {
        this.fragment = fragment;
        this.calculateButton = button;
        this.scrollView = scrollView;
    }

    @Override
    public final void onClick(View view) {
        // The analytics event is sent on every click, before validation, so failed attempts are
        // counted too.
        MainActivity.firebaseSendEvent("click_calculate", "click_calculate");
        // getActivity can be null when the fragment is detached; then the focus and keyboard steps
        // are skipped.
        View currentFocus = fragment.getActivity() != null ? fragment.getActivity().getCurrentFocus() : null;
        if (currentFocus != null) {
            currentFocus.clearFocus();
            // Focus moves to the area label so no input field keeps it, and the keyboard is then
            // hidden with the token of the field that had focus.
            fragment.areaLabel.requestFocus();
            ((InputMethodManager) fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        CalculatorInputs calculatorInputs = fragment.inputs;
        float area = calculatorInputs.area;
        // Area, height, desired and maximum temperature must all be non-zero, and the maximum must
        // not be below the desired; equal temperatures pass and give a base load of zero. Any
        // failure falls through to the error path below.
        if (area != 0.0f && calculatorInputs.height != 0.0f) {
            float desiredTemp = calculatorInputs.desiredTemperature;
            if (desiredTemp != 0.0f) {
                float maxTemp = calculatorInputs.maxTemperature;
                if (maxTemp != 0.0f && !(maxTemp < desiredTemp)) {
                    // Unit position 1 means ft2 / ft, converted here to square and plain metres
                    float volume = fragment.areaUnitSpinner.getSelectedItemPosition() == 1 ? calculatorInputs.area * 0.092903f * 1.0f * (calculatorInputs.height * 0.3048f) : calculatorInputs.area * 1.0f * calculatorInputs.height;
                    // Both temperatures go through toCelsius only when the maximum-temperature
                    // spinner is at position 1; the desired-temperature spinner is not read here.
                    float maxCelsius;
                    float desiredCelsius;
                    if (fragment.maxTempUnitSpinner.getSelectedItemPosition() == 1) {
                        maxCelsius = CalculateFragment.toCelsius(calculatorInputs.maxTemperature);
                        desiredCelsius = CalculateFragment.toCelsius(calculatorInputs.desiredTemperature);
                    } else {
                        maxCelsius = calculatorInputs.maxTemperature;
                        desiredCelsius = calculatorInputs.desiredTemperature;
                    }
                    // Example: 20 m² by 3 m gives volume 60, and from 35 °C down to 25 °C the load
                    // is 10 × 60 × 15 × 0.9 = 8100.
                    float coolingLoad = (maxCelsius - desiredCelsius) * volume * 15.0f * 0.9f;
                    // The flags multiply in turn, so sunny plus poorly insulated turns 8100 into
                    // 8100 × 1.1 × 1.15 = 10246.5.
                    if (calculatorInputs.extremelySunny) {
                        coolingLoad *= 1.1f;
                    }
                    if (calculatorInputs.poorlyInsulated) {
                        coolingLoad *= 1.15f;
                    }
                    // Extra BTU for people beyond two, appliances and cooking
                    float withDevices = (calculatorInputs.largeWindow ? coolingLoad * 1.1f : coolingLoad) + Math.max(0, calculatorInputs.peopleCount - 2) * 500 + calculatorInputs.refrigeratorCount * 400 + calculatorInputs.desktopPcCount * 500
                            + Math.max(0, calculatorInputs.laptopCount - 1) * 100 + calculatorInputs.tvCount * 300 + calculatorInputs.cookingLevel;
                    // Continuing from 8100 with 4 people (+1000), one refrigerator (+400), two
                    // laptops (+100), cooking level 2000 and otherCapacity 100 (+300) gives 11900
                    // BTU, shown as 0.99 RT.
                    float totalBtu = calculatorInputs.otherCapacity * 3.0f + withDevices;
                    // The banner ad is hidden and the layout padding cleared while the result is
                    // shown; ResultOrClearClickListener action 0 restores both.
                    MainActivity.adView.setVisibility(View.INVISIBLE);
                    View mainLayout = MainActivity.main_layout;
                    if (mainLayout != null) {
                        mainLayout.setPadding(0, 0, 0, 0);
                    }
                    // The result view must have no parent at this point, since addView throws for
                    // an attached child; the OK listener detaches it again.
                    fragment.rootView.addView(fragment.resultDialogView);
                    TextView btuText = fragment.resultDialogView.findViewById(R.id.tv_result_btu);
                    TextView rtText = fragment.resultDialogView.findViewById(R.id.tv_result_rt);
                    TextView okButton = fragment.resultDialogView.findViewById(R.id.btn_ok);
                    TextView detailButton = fragment.resultDialogView.findViewById(R.id.btn_detail);
                    // Locale.US keeps a dot as the decimal separator whatever the device locale.
                    btuText.setText(String.format(Locale.US, "%.2f", Float.valueOf(totalBtu)) + " BTU");
                    rtText.setText(String.format(Locale.US, "= %.2f", Float.valueOf(totalBtu / 12000.0f)) + " RT");
                    okButton.setOnClickListener(new ResultOrClearClickListener(0, fragment));
                    detailButton.setOnClickListener(new ShowDetailClickListener(fragment, totalBtu));
                    return;
                }
            }
        }
        if (area == 0.0f) {
            fragment.areaInput.setError(fragment.getString(R.string.invalid_notice));
        }
        if (fragment.inputs.height == 0.0f) {
            fragment.heightInput.setError(fragment.getString(R.string.invalid_notice));
        }
        if (fragment.inputs.maxTemperature == 0.0f) {
            fragment.maxTempInput.setError(fragment.getString(R.string.invalid_temp_notice));
        }
        if (fragment.inputs.desiredTemperature == 0.0f) {
            fragment.desiredTempInput.setError(fragment.getString(R.string.invalid_temp_notice));
        }
        CalculatorInputs currentInputs = fragment.inputs;
        // This check runs after the zero checks, so its message replaces a zero-value error
        // already set on the desired field.
        if (currentInputs.maxTemperature < currentInputs.desiredTemperature) {
            fragment.desiredTempInput.setError(fragment.getString(R.string.desired_need_smaller_than_maximum_notice));
        }
        Toast.makeText(calculateButton.getContext(), fragment.getString(R.string.toast_error_mes), Toast.LENGTH_SHORT).show();
        // The view jumps to the bottom at once, then the posted runnable smooth-scrolls back to
        // the top when the message queue reaches it.
        scrollView.scrollBy(0, Integer.MAX_VALUE);
        scrollView.post(new ScrollToTopRunnable(scrollView));
    }
}
