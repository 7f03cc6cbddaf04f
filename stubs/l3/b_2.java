// Stand-in for the ads SDK's interstitial load callback (no ad network here): d on failure, e with
// the loaded ad.
package l3;

import b3.j_2;

public abstract class b_2 {
    public void d(j_2 loadAdError) {
    }

    public void e(Object ad) {
    }
}
