// Stand-in for the ads SDK's full-screen content callback (no ad network here):
// onAdDismissedFullScreenContent is called when the ad is dismissed.
package b3;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
