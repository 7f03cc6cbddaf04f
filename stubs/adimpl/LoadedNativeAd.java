// Stand-in for a native ad the ads SDK has loaded (no ad network here).
package adimpl;

public final class LoadedNativeAd {
    private final String headline;

    public LoadedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }
}
