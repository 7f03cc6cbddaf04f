package c8;

import b8.r0_2;
import b8.v_2;

/**
 * Declares no members of its own; it only combines r0_2 and v_2.
 */
public abstract class b_2 extends r0_2 implements v_2 {
}
