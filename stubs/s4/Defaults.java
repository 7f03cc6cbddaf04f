// Stand-in for the flags' default values.
package s4;

import java.util.ArrayList;
import java.util.List;

public final class Defaults {
    public static final List<Object> entries = new ArrayList<>();
}
