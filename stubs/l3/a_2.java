// Stand-in for the ads SDK's interstitial ad (no ad network here). b loads one and answers on the
// main looper; e shows it, and the ad is then dismissed through the callback set with c.
package l3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

import b3.e_2;
import b3.j_2;

public final class a_2 {
    public final String adUnitId;
    public c_2 dismissCallback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
        j_2 error = j_2.forLoad(context, adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.d(error);
            } else {
                callback.e(new a_2(adUnitId));
            }
        });
    }

    public void c(c_2 callback) {
        this.dismissCallback = callback;
    }

    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dismissCallback != null) {
                dismissCallback.c();
            }
        });
    }
}
