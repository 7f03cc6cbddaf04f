/*
 * Builds a plain-text summary of the inputs and the computed result and shows it in an alert
 * dialog whose buttons either share the summary or close the dialog. The input lines read the
 * fragment's inputs and spinners at the moment Detail is tapped, while the BTU figure is the value
 * captured when the result was shown. Entered values are printed without unit conversion, with
 * unit labels taken from the spinners.
 */
package app.calculate.ui;

import android.app.AlertDialog;
import android.view.View;

import com.dralano.acsize.MainActivity;
import com.dralano.acsize.ui.home.CalculateFragment;
import com.dralano.airconditioner.calculate.R;

import java.util.Locale;

public final class ShowDetailClickListener implements View.OnClickListener {
    public final CalculateFragment fragment;
    /**
     * Total BTU from CalculateClickListener, fixed when this listener was created.
     */
    public final float value;

    public ShowDetailClickListener(CalculateFragment fragment, float value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.firebaseSendEvent("show_detail", "show_detail");
        StringBuilder details = new StringBuilder();
        details.append(fragment.getString(R.string.area));
        details.append(" : ");
        // Floats are appended in their default string form, so 20 prints as 20.0 with no locale
        // formatting.
        details.append(fragment.inputs.area);
        details.append(" ");
        // Position 0 of the area spinner means metric; any other position labels the value in ft².
        details.append(fragment.getString(fragment.areaUnitSpinner.getSelectedItemPosition() == 0 ? R.string.m2 : R.string.ft2));
        details.append("\n");
        details.append(fragment.getString(R.string.height));
        details.append(" : ");
        details.append(fragment.inputs.height);
        details.append(" ");
        // The height unit also follows the area spinner, so area and height always share one unit
        // system.
        details.append(fragment.getString(fragment.areaUnitSpinner.getSelectedItemPosition() == 0 ? R.string.m : R.string.ft));
        details.append("\n");
        details.append(fragment.getString(R.string.maximum_temperature));
        details.append(" : ");
        details.append(fragment.inputs.maxTemperature);
        details.append(" ");
        // Each temperature takes its suffix from its own spinner: position 0 gives °C and any
        // other position gives °F.
        details.append(fragment.maxTempUnitSpinner.getSelectedItemPosition() == 0 ? "°C" : "°F");
        details.append("\n");
        details.append(fragment.getString(R.string.desired_temperature));
        details.append(" : ");
        details.append(fragment.inputs.desiredTemperature);
        details.append(" ");
        details.append(fragment.desiredTempUnitSpinner.getSelectedItemPosition() == 0 ? "°C" : "°F");
        details.append("\n");
        details.append(fragment.getString(R.string.extremely_sunny));
        details.append(" : ");
        // The three flags are always listed, printed as the localised yes or no.
        details.append(fragment.inputs.extremelySunny ? fragment.getString(R.string.yes) : fragment.getString(R.string.no));
        details.append("\n");
        details.append(fragment.getString(R.string.poorly_insulated));
        details.append(" : ");
        details.append(fragment.inputs.poorlyInsulated ? fragment.getString(R.string.yes) : fragment.getString(R.string.no));
        details.append("\n");
        details.append(fragment.getString(R.string.large_window));
        details.append(" : ");
        details.append(fragment.inputs.largeWindow ? fragment.getString(R.string.yes) : fragment.getString(R.string.no));
        details.append("\n");
        // Count lines are left out when zero, so the dialog lists only the items that were
        // entered.
        if (fragment.inputs.peopleCount != 0) {
            details.append(fragment.getString(R.string.number_of_people));
            details.append(" : ");
            details.append(fragment.inputs.peopleCount);
            details.append("\n");
        }
        if (fragment.inputs.refrigeratorCount != 0) {
            details.append(fragment.getString(R.string.refrigerator));
            details.append(" : ");
            details.append(fragment.inputs.refrigeratorCount);
            details.append("\n");
        }
        if (fragment.inputs.desktopPcCount != 0) {
            details.append(fragment.getString(R.string.desktop_pc));
            details.append(" : ");
            details.append(fragment.inputs.desktopPcCount);
            details.append("\n");
        }
        if (fragment.inputs.laptopCount != 0) {
            details.append(fragment.getString(R.string.laptop));
            details.append(" : ");
            details.append(fragment.inputs.laptopCount);
            details.append("\n");
        }
        if (fragment.inputs.tvCount != 0) {
            details.append(fragment.getString(R.string.tv));
            details.append(" : ");
            details.append(fragment.inputs.tvCount);
            details.append("\n");
        }
        if (fragment.inputs.cookingLevel != 0) {
            details.append(fragment.getString(R.string.cooking_level));
            details.append(" : ");
            // 1000, 2000 and 4000 map to low, medium and high, the values the cooking listeners
            // set; any other non-zero value leaves the label with an empty value.
            int cookingLevel = fragment.inputs.cookingLevel;
            if (cookingLevel == 1000) {
                details.append(fragment.getString(R.string.low));
            } else if (cookingLevel == 2000) {
                details.append(fragment.getString(R.string.medium));
            } else if (cookingLevel == 4000) {
                details.append(fragment.getString(R.string.high));
            }
            details.append("\n");
        }
        if (fragment.inputs.otherCapacity != 0.0f) {
            details.append(fragment.getString(R.string.others_total_electric_capacity));
            details.append(" : ");
            // Other capacity is labelled in watts; the calculation adds three BTU per unit.
            details.append(fragment.inputs.otherCapacity);
            details.append(" W");
            details.append("\n");
        }
        details.append("\n");
        details.append(fragment.getString(R.string.cal_result));
        details.append("\n");
        // The result lines use the same Locale.US two-decimal format as the result overlay, so
        // 11900 gives 11900.00 BTU and = 0.99 RT.
        details.append(String.format(Locale.US, "%.2f", Float.valueOf(value)));
        details.append(" BTU");
        details.append("\n");
        details.append(String.format(Locale.US, "= %.2f", Float.valueOf(value / 12000.0f)));
        details.append(" RT");
        details.append("\n");
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(fragment.getString(R.string.detail));
        builder.setMessage(details.toString());
        // The summary builder is handed to the share listener, which turns it into text when its
        // button is tapped.
        builder.setNegativeButton(fragment.getString(R.string.send_result), new SendResultClickListener(fragment, details));
        // OK only dismisses the dialog.
        builder.setPositiveButton("OK", new DismissDialogListener());
        builder.show();
    }
}
