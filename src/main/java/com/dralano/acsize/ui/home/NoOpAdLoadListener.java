package com.dralano.acsize.ui.home;

import b3.c_2;
import b3.j_2;

/**
 * Ad listener whose load-failure callback does nothing, so a failed ad leaves the screen
 * unchanged.
 */
public final class NoOpAdLoadListener extends c_2 {
	@Override
	public final void c(j_2 error) {
	}
}
