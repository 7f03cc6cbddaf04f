// Stand-in for the ads SDK's background initialiser (no ad network here): initialises on the
// thread that runs it.
package i3;

import android.content.Context;

import callbacks.AdsInitializationListener;

public class BackgroundInitializer implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;
    public final AdsInitializationListener listener;

    public BackgroundInitializer(MobileAdsSettingManager manager, Context context, AdsInitializationListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
