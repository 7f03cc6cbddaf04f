// Stand-in for the ads SDK's native ad loader and its builder (no ad network here). A load is
// answered on the main looper: a LoadedNativeAd to the registered listener, or the load error to
// the ad listener.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adimpl.LoadedNativeAd;
import b3.e_2;
import b3.j_2;
import i3.q3_2;
import j4.lt;
import j4.o30;

public final class NativeAdLoader {
    public final Delegate delegate;

    public NativeAdLoader(Delegate delegate) {
        this.delegate = delegate;
    }

    public void a(e_2 request) {
        Delegate loader = delegate;
        j_2 error = j_2.forLoad(loader.context, loader.adUnitId);
        loader.loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loader.loading = false;
            if (error != null) {
                if (loader.adListener != null) {
                    loader.adListener.c(error);
                }
            } else if (loader.onLoaded != null) {
                loader.onLoaded.a(new LoadedNativeAd("Ad"));
            }
        });
    }

    /** What the builder sets up and the loader loads with. */
    public static final class Delegate {
        public final Context context;
        public final String adUnitId;
        public o30 onLoaded;
        public q3_2 adListener;
        public lt options;
        public boolean loading;

        public Delegate(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public void F2(o30 onLoaded) throws RemoteException {
            this.onLoaded = onLoaded;
        }

        public void J3(q3_2 adListener) throws RemoteException {
            this.adListener = adListener;
        }

        public void p1(lt options) throws RemoteException {
            this.options = options;
        }

        public boolean isLoading() throws RemoteException {
            return loading;
        }
    }

    public static final class Builder {
        public final Delegate b;

        public Builder(Context context, String adUnitId) {
            this.b = new Delegate(context, adUnitId);
        }

        public NativeAdLoader a() {
            return new NativeAdLoader(b);
        }
    }
}
