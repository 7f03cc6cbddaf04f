// Stand-in for the ads SDK's flag (no ad network here): INITIALIZE_ON_THREAD_POOL and
// INITIALIZE_ON_SERIAL_EXECUTOR, the two background-initialisation switches, are off.
package j4;

public final class Flag {
    public static final Flag INITIALIZE_ON_THREAD_POOL = new Flag(Boolean.FALSE);
    public static final Flag INITIALIZE_ON_SERIAL_EXECUTOR = new Flag(Boolean.FALSE);

    public final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
