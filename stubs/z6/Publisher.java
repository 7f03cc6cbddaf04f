// Stand-in for Firebase's event publisher (no Firebase service here): nothing is published.
package z6;

public final class Publisher {
}
