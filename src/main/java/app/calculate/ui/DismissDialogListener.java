/*
 * Dialog button handler that dismisses the dialog it was clicked in, whichever button was pressed.
 */
package app.calculate.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
