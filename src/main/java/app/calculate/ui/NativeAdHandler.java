/*
 * Serves as two unrelated callbacks over one untyped host. The native-ad callback casts the host
 * to CalculateFragment, and apply casts it to MessageHistoryLoader, so each instance must be built
 * with the host that matches the callback it is registered for.
 */
package app.calculate.ui;

import android.database.Cursor;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.dralano.acsize.ui.home.CalculateFragment;
import com.dralano.airconditioner.calculate.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import adcontent.NativeAdContent;
import adimpl.AdLogger;
import adimpl.LoadedNativeAd;
import ads.NativeAdLoader;
import events.DroppedEvent;
import eventstore.MessageHistoryLoader;

public final class NativeAdHandler implements NativeAdContent.OnLoadedListener, MessageHistoryLoader.CursorFunction {
    public final Object host;

    public NativeAdHandler(Object host) {
        this.host = host;
    }

    @Override
    public final void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        CalculateFragment calculateFragment = (CalculateFragment) this.host;
        NativeAdLoader adLoader = calculateFragment.adLoader;
        boolean loading = false;
        // A RemoteException is logged and the loader is treated as idle, so the ad is still
        // displayed.
        try {
            loading = adLoader.delegate.isLoading();
        } catch (RemoteException e) {
            AdLogger.logError("Failed to check if ad is loading.", e);
        }
        // While the loader still reports loading, the delivered ad is not displayed.
        if (loading) {
            return;
        }
        NativeAdView nativeAdView = calculateFragment.resultDialogView.findViewById(R.id.ads_native);
        TextView textView = nativeAdView.findViewById(R.id.ad_headline);
        textView.setText(nativeAd.getHeadline());
        // Headline and media views are assigned before setNativeAd, and the enclosing card is made
        // visible only after the ad is attached.
        nativeAdView.setHeadlineView(textView);
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setNativeAd(nativeAd);
        calculateFragment.resultDialogView.findViewById(R.id.cv_native_ads).setVisibility(View.VISIBLE);
    }

    @Override
    public final Object apply(Object obj) {
        MessageHistoryLoader messageHistoryLoader = (MessageHistoryLoader) this.host;
        Cursor cursor = (Cursor) obj;
        // Each row passes an int from column 0 and a string from column 1 to recordDroppedEvent
        // with reason MESSAGE_TOO_OLD; apply always returns null.
        while (cursor.moveToNext()) {
            messageHistoryLoader.recordDroppedEvent(cursor.getInt(0), DroppedEvent.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }
}
