// Stand-in for the ads SDK's native ad loader and its builder (no ad network here). A load is
// answered on the main looper: a LoadedNativeAd to the registered listener, or the load error to
// the ad listener.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adimpl.LoadedNativeAd;
import b3.AdRequest;
import b3.LoadAdError;
import i3.AdListenerWrapper;
import j4.NativeAdListenerWrapper;
import j4.NativeAdOptionsParcel;

public final class NativeAdLoader {
    public final Delegate delegate;

    public NativeAdLoader(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The request is ignored and no ad server is contacted, unlike the SDK's loader, which sends
     * the request over the network. Any success yields a fixed "Ad" headline.
     */
    public void loadAd(AdRequest request) {
        Delegate loader = delegate;
        LoadAdError error = LoadAdError.forLoad(loader.context, loader.adUnitId);
        loader.loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loader.loading = false;
            if (error != null) {
                if (loader.adListener != null) {
                    loader.adListener.onAdFailedToLoad(error);
                }
            } else if (loader.onLoaded != null) {
                loader.onLoaded.onNativeAdLoaded(new LoadedNativeAd("Ad"));
            }
        });
    }

    /** What the builder sets up and the loader loads with. */
    public static final class Delegate {
        public final Context context;
        public final String adUnitId;
        public NativeAdListenerWrapper onLoaded;
        public AdListenerWrapper adListener;
        public NativeAdOptionsParcel options;
        public boolean loading;

        public Delegate(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public void setNativeAdListener(NativeAdListenerWrapper onLoaded) throws RemoteException {
            this.onLoaded = onLoaded;
        }

        public void setAdListener(AdListenerWrapper adListener) throws RemoteException {
            this.adListener = adListener;
        }

        public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
            this.options = options;
        }

        public boolean isLoading() throws RemoteException {
            return loading;
        }
    }

    public static final class Builder {
        public final Delegate delegate;

        public Builder(Context context, String adUnitId) {
            this.delegate = new Delegate(context, adUnitId);
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(delegate);
        }
    }
}
