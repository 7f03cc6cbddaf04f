// Stand-in for the flags' provider interface.
package s4;

public interface Provider {
    Object get();
}
