// Stand-in for the ads SDK's ad size (no ad network here): the standard banner of 320 x 50 dp.
package ads;

import android.content.Context;
import android.util.TypedValue;

public final class AdDimensions {
    public static final AdDimensions DEFAULT = new AdDimensions(320, 50);

    public final int widthDp;
    public final int heightDp;

    public AdDimensions(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public int getHeightInPixels(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp,
                context.getResources().getDisplayMetrics());
    }
}
