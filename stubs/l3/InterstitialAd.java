// Stand-in for the ads SDK's interstitial ad (no ad network here). load loads one and answers on
// the main looper; show shows it, and the ad is then dismissed through the callback set with
// setFullScreenContentCallback.
package l3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b3.FullScreenContentCallback;

import b3.AdRequest;
import b3.LoadAdError;

public final class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback dismissCallback;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        LoadAdError error = LoadAdError.forLoad(context, adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.dismissCallback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dismissCallback != null) {
                dismissCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
