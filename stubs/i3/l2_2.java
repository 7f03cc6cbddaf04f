// Stand-in for the ads SDK's background initialiser (no ad network here): initialises on the
// thread that runs it.
package i3;

import android.content.Context;

import callbacks.AdsInitializationListener;

public class l2_2 implements Runnable {
    public final p2_2 manager;
    public final Context context;
    public final AdsInitializationListener listener;

    public l2_2(p2_2 manager, Context context, AdsInitializationListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
