// Stand-in for the ads SDK's native ad view (no ad network here): a frame that keeps the ad and
// the views registered for its assets.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import adimpl.LoadedNativeAd;

public final class NativeAdView extends FrameLayout {
    public View headlineView;
    public MediaView mediaView;
    public LoadedNativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setMediaView(MediaView view) {
        this.mediaView = view;
    }

    public void setNativeAd(LoadedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
