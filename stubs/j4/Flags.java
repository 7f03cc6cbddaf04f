// Stand-in for the ads SDK's flag registry (no ad network here): INITIALIZE_ON_BACKGROUND_THREAD
// allows initialising on a background thread and is off; get reads a flag's value.
package j4;

import android.content.Context;

public final class Flags {
    public static final Flag INITIALIZE_ON_BACKGROUND_THREAD = new Flag(Boolean.FALSE);

    /** Loads the flags for this context: the stand-in has no remote flags, only the defaults. */
    public static void load(Context context) {
    }

    public Object get(Flag flag) {
        return flag.get();
    }
}
