package app.core;

import androidx.navigation.NavDestination;

import kotlin.jvm.functions.Function1;

/**
 * Gives a destination's parent graph, or null at the root, so that a destination's chain of
 * parents can be walked as a sequence.
 */
public final class ParentDestinationFunction implements Function1<NavDestination, NavDestination> {
    public static final ParentDestinationFunction INSTANCE = new ParentDestinationFunction();

    @Override
    public NavDestination invoke(NavDestination destination) {
        return destination.getParent();
    }
}
