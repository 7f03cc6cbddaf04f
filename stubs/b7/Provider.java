// Stand-in for Firebase's component provider interface.
package b7;

public interface Provider<T> {
    T get();
}
