/*
 * Runs one of two click actions chosen by the action code. Code 0 closes the result overlay for a
 * CalculateFragment target, and any other value clears the text of an InputFormHolder's field.
 */
package app.calculate.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.dralano.acsize.MainActivity;
import com.dralano.acsize.ui.home.CalculateFragment;

import ads.AdDimensions;
import textinput.InputFormHolder;

public final class ResultOrClearClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ResultOrClearClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CalculateFragment calculateFragment = (CalculateFragment) this.target;
                // Undoes what CalculateClickListener did to show a result: the banner returns,
                // bottom padding is set to the default banner height, and the overlay is detached
                // so it can be added again.
                MainActivity.adView.setVisibility(View.VISIBLE);
                MainActivity.main_layout.setPadding(0, 0, 0, AdDimensions.DEFAULT.getHeightInPixels(calculateFragment.requireContext()));
                calculateFragment.rootView.removeView(calculateFragment.resultDialogView);
                calculateFragment.loadNativeAd();
                return;
            default:
                InputFormHolder inputFormHolder = (InputFormHolder) this.target;
                EditText editText = inputFormHolder.editText;
                // With no EditText nothing happens; otherwise the text is cleared and refreshState
                // updates the form.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    inputFormHolder.refreshState();
                    return;
                }
                return;
        }
    }
}
