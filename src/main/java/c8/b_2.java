package c8;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Declares no members of its own; it only combines MainCoroutineDispatcher and Delay.
 */
public abstract class b_2 extends MainCoroutineDispatcher implements Delay {
}
