// Stand-in for the ads SDK's second background initialiser (no ad network here): works as
// BackgroundInitializer.
package i3;

import android.content.Context;

import callbacks.AdsInitializationListener;

public final class SerialBackgroundInitializer extends BackgroundInitializer {
    public SerialBackgroundInitializer(MobileAdsSettingManager manager, Context context, AdsInitializationListener listener) {
        super(manager, context, listener);
    }
}
