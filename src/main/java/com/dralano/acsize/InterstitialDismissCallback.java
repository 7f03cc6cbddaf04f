package com.dralano.acsize;

import androidx.activity.result.c_2;

public final class InterstitialDismissCallback extends c_2 {
    public InterstitialDismissCallback(MainActivity owner) {
        super();
        this.owner = owner;
    }

    /**
     * Clears the shown ad so it cannot be shown twice, then requests a fresh one.
     */
    @Override
    public final void c() {
        this.owner.interstitialAd = null;
        this.owner.requestNewInterstitial();
    }

    public final MainActivity owner;
}
