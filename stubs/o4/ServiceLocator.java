// Stand-in for the flags service locator: DEFAULT holds the locator in use, and create makes a new
// flag store filled with the defaults.
package o4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import s4.Defaults;

public final class ServiceLocator {
    public static final AtomicReference<ServiceLocator> DEFAULT = new AtomicReference<>(new ServiceLocator());

    public List<Object> create() {
        return new ArrayList<>(Defaults.entries);
    }
}
