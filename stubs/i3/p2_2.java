// Stand-in for the ads SDK's initialisation manager (no ad network here). MainActivity queues its
// listener and starts the work under the locks a and e; initialisation completes at once and tells
// the queued listeners.
package i3;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import b3.n_2;
import callbacks.AdsInitializationListener;
import j4.w00;

public final class p2_2 {
    private static p2_2 instance;

    public final Object a = new Object();
    public final Object e = new Object();
    /** Listeners waiting for initialisation to complete. */
    public final List<AdsInitializationListener> b = new ArrayList<>();
    /** Initialisation is running. */
    public boolean c;
    /** Initialisation is complete. */
    public boolean d;
    public Settings f;
    public n_2 g;

    public static synchronized p2_2 b() {
        if (instance == null) {
            instance = new p2_2();
        }
        return instance;
    }

    /** Tells every queued listener that initialisation is complete, and empties the queue. */
    public void a() {
        List<AdsInitializationListener> listeners;
        synchronized (a) {
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (AdsInitializationListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }

    /** Initialises on the calling thread: nothing is to be fetched, so it completes at once. */
    public void d(Context context) {
        if (f.callback != null) {
            f.callback.a();
        }
    }

    /** Sets up the settings that initialisation reports through. */
    public void e(Context context) {
        if (f == null) {
            f = new Settings();
        }
    }

    public static final class Settings {
        public o2_2 callback;
        public w00 adapters;

        public void g3(o2_2 callback) throws RemoteException {
            this.callback = callback;
        }

        public void M2(w00 adapters) throws RemoteException {
            this.adapters = adapters;
        }
    }
}
