/*
 * Ad listener that ignores failed ad loads; loadNativeAd registers it.
 */
package com.dralano.acsize.ui.home;

import b3.AdListener;
import b3.LoadAdError;

public final class NoOpAdLoadListener extends AdListener {
	@Override
	public final void onAdFailedToLoad(LoadAdError error) {
	}
}
