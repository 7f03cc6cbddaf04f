package callbacks;

import android.util.Log;

/**
 * The app's listener for the ads initialisation, which tells it once initialisation is complete.
 */
public final class AdsInitializationListener {
    public void onInitializationComplete() {
        Log.i("AdsInitialization", "Ads initialisation complete");
    }
}
