package app.calculate.ui;

import android.content.DialogInterface;

import com.dralano.acsize.ui.home.CalculateFragment;

/**
 * Closes the detail dialog when the OK button is pressed, without any other side effect.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int initialValue = CalculateFragment.INITIAL_VALUE;
        dialogInterface.dismiss();
    }
}
