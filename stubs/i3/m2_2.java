// Stand-in for the ads SDK's second background initialiser (no ad network here): works as l2_2.
package i3;

import android.content.Context;

import callbacks.AdsInitializationListener;

public final class m2_2 extends l2_2 {
    public m2_2(p2_2 manager, Context context, AdsInitializationListener listener) {
        super(manager, context, listener);
    }
}
