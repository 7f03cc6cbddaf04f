// Stand-in for the ads SDK's native ad (no ad network here): the listener a loaded ad is handed to.
package adcontent;

import adimpl.LoadedNativeAd;

public final class NativeAdContent {
    public interface OnLoadedListener {
        void onNativeAdLoaded(LoadedNativeAd nativeAd);
    }
}
