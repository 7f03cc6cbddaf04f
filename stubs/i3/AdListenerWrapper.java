// Stand-in for the ads SDK's ad listener wrapper (no ad network here): hands a load failure on.
package i3;

import b3.AdListener;
import b3.LoadAdError;

public final class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        listener.onAdFailedToLoad(error);
    }
}
