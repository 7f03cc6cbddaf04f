// Stand-in for the ads SDK's client singleton (no ad network here): flags is its flag registry.
package i3;

import j4.Flags;

public final class AdsClient {
    public static final AdsClient INSTANCE = new AdsClient();

    public final Flags flags = new Flags();
}
