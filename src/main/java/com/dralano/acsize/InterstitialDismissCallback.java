/*
 * Clears the owning activity's interstitial once the user dismisses it and immediately requests a
 * new one, so another ad starts loading for the next show.
 */
package com.dralano.acsize;

import b3.FullScreenContentCallback;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public InterstitialDismissCallback(MainActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.interstitialAd = null;
        this.owner.requestNewInterstitial();
    }

    public final MainActivity owner;
}
