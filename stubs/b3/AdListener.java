// Stand-in for the ads SDK's ad listener (no ad network here): onAdFailedToLoad is
// called when a load fails.
package b3;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
