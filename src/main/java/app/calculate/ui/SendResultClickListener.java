/*
 * Shares the detail summary as plain text through the system chooser, with the app name as the
 * subject and as a prefix to the body.
 */
package app.calculate.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dralano.acsize.MainActivity;
import com.dralano.acsize.ui.home.CalculateFragment;
import com.dralano.airconditioner.calculate.R;

import androidx.core.content.ContextCompat;

public final class SendResultClickListener implements DialogInterface.OnClickListener {
    public final CalculateFragment fragment;
    public final StringBuilder detailText;

    public SendResultClickListener(CalculateFragment fragment, StringBuilder detailText) {
        this.fragment = fragment;
        this.detailText = detailText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The event is logged before the share attempt, so it is counted even if sharing fails.
        MainActivity.firebaseSendEvent("send_result", "send_result");
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.app_name));
            // The StringBuilder is turned into text here, so the body holds its contents at the
            // moment of the tap.
            intent.putExtra("android.intent.extra.TEXT", fragment.getString(R.string.app_name) + "\n\n" + detailText);
            Intent createChooser = Intent.createChooser(intent, fragment.getString(R.string.send_result_via));
            Context host = fragment.getContext();
            if (host != null) {
                ContextCompat.startActivity(host, createChooser, null);
            } else {
                // A detached fragment raises an exception that the catch below prints, as does any
                // failure to start the chooser; the user sees nothing in either case.
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
