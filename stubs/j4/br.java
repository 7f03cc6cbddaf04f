// Stand-in for the ads SDK's flag registry (no ad network here): Y7 allows initialising on a
// background thread and is off; a reads a flag's value.
package j4;

import android.content.Context;

public final class br {
    public static final js Y7 = new js(Boolean.FALSE);

    /** Loads the flags for this context: the stand-in has no remote flags, only the defaults. */
    public static void b(Context context) {
    }

    public Object a(js flag) {
        return flag.d();
    }
}
