// Stand-in for the ads SDK's request configuration (no ad network here): the test device ids.
package b3;

import java.util.List;

public final class n_2 {
    public final List<String> testDeviceIds;

    public n_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
