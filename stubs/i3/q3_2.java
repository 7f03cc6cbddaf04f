// Stand-in for the ads SDK's ad listener wrapper (no ad network here): hands a load failure on.
package i3;

import b3.c_2;
import b3.j_2;

public final class q3_2 {
    public final c_2 listener;

    public q3_2(c_2 listener) {
        this.listener = listener;
    }

    public void c(j_2 error) {
        listener.c(error);
    }
}
