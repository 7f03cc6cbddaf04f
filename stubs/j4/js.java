// Stand-in for the ads SDK's flag (no ad network here): a and b, the two background-initialisation
// switches, are off.
package j4;

public final class js {
    public static final js a = new js(Boolean.FALSE);
    public static final js b = new js(Boolean.FALSE);

    public final Object value;

    public js(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
