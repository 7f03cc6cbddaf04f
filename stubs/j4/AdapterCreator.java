// Stand-in for the ads SDK's mediation adapter creator (no ad network here, so no adapters).
package j4;

public final class AdapterCreator {
}
