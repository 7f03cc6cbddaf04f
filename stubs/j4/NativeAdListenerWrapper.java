// Stand-in for the ads SDK's native ad listener wrapper (no ad network here): hands a loaded ad on.
package j4;

import adcontent.NativeAdContent;
import adimpl.LoadedNativeAd;

public final class NativeAdListenerWrapper {
    public final NativeAdContent.OnLoadedListener listener;

    public NativeAdListenerWrapper(NativeAdContent.OnLoadedListener listener) {
        this.listener = listener;
    }

    public void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
