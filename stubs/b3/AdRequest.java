// Stand-in for the ads SDK's ad request and its builder (no ad network here).
package b3;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
