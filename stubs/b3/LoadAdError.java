// Stand-in for the ads SDK's load error (no ad network here). forLoad decides whether a load can go
// ahead: it fails, as the real service does, for an empty ad unit id or a device with no network.
package b3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class LoadAdError {
    public static final int INVALID_REQUEST = 1;
    public static final int NETWORK_ERROR = 2;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error a load with this ad unit id meets now, or null when it can be served. */
    public static LoadAdError forLoad(Context context, String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(INVALID_REQUEST, "Invalid request: the ad unit id is empty");
        }
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new LoadAdError(NETWORK_ERROR, "Network error: no active network");
        }
        return null;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
