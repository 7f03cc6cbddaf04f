// Stand-in for the ads SDK's interstitial load callback (no ad network here): onAdFailedToLoad on
// failure, onAdLoaded with the loaded ad.
package l3;

import b3.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(Object ad) {
    }
}
