// Stand-in for the ads SDK's initialisation manager (no ad network here). MainActivity queues its
// listener and starts the work under its two locks; initialisation completes at once and tells
// the queued listeners.
package i3;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import b3.RequestConfiguration;
import callbacks.AdsInitializationListener;
import j4.AdapterCreator;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    /** Listeners waiting for initialisation to complete. */
    public final List<AdsInitializationListener> initializationListeners = new ArrayList<>();
    /** Initialisation is running. */
    public boolean isInitializing;
    /** Initialisation is complete. */
    public boolean isInitialized;
    public Settings settings;
    public RequestConfiguration requestConfiguration;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** Tells every queued listener that initialisation is complete, and empties the queue. */
    public void notifyInitializationListeners() {
        List<AdsInitializationListener> listeners;
        synchronized (lock) {
            listeners = new ArrayList<>(initializationListeners);
            initializationListeners.clear();
        }
        for (AdsInitializationListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }

    /** Initialises on the calling thread: nothing is to be fetched, so it completes at once. */
    public void initialize(Context context) {
        if (settings.callback != null) {
            settings.callback.onInitializationComplete();
        }
    }

    /** Sets up the settings that initialisation reports through. */
    public void setUpSettings(Context context) {
        if (settings == null) {
            settings = new Settings();
        }
    }

    public static final class Settings {
        public InitializationCompleteCallback callback;
        public AdapterCreator adapters;

        public void setInitializationCallback(InitializationCompleteCallback callback) throws RemoteException {
            this.callback = callback;
        }

        public void setAdapterCreator(AdapterCreator adapters) throws RemoteException {
            this.adapters = adapters;
        }
    }
}
