package app.calculate.ui;

import android.widget.ScrollView;

import com.dralano.acsize.ui.home.CalculateFragment;

/**
 * Posted after a scroll to the bottom, so the smooth scroll back to the top runs on a later frame.
 */
public final class ScrollToTopRunnable implements Runnable {
    public final ScrollView scrollView;

    public ScrollToTopRunnable(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        ScrollView scrollView = this.scrollView;
        int initialValue = CalculateFragment.INITIAL_VALUE;
        scrollView.smoothScrollTo(0, 0);
    }
}
