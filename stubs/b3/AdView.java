// Stand-in for the ads SDK's banner view (no ad network here): a real view as high as its ad size
// that shows a plain "Ad" placeholder once a load is served.
package b3;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import adimpl.AdLogger;
import ads.AdDimensions;

public final class AdView extends TextView {
    public AdDimensions adSize;
    public String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdDimensions adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the banner: served on the main looper, or the load error is logged. */
    public void loadAd(AdRequest request) {
        LoadAdError error = LoadAdError.forLoad(getContext(), adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                AdLogger.logInfo("Banner failed to load: " + error);
                return;
            }
            setText("Ad");
            setTextColor(Color.BLACK);
            setBackgroundColor(Color.LTGRAY);
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = adSize == null ? 0 : adSize.getHeightInPixels(getContext());
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
