// Stand-in for the ads SDK's logger: writes to the Android log.
package adimpl;

import android.util.Log;

public final class AdLogger {
    private static final String TAG = "Ads";

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }
}
