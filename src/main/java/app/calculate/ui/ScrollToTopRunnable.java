/*
 * Smoothly scrolls the given ScrollView back to the top when run, as posted by
 * CalculateClickListener after a failed calculation.
 */
package app.calculate.ui;

import android.widget.ScrollView;

public final class ScrollToTopRunnable implements Runnable {
    public final ScrollView scrollView;

    public ScrollToTopRunnable(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        scrollView.smoothScrollTo(0, 0);
    }
}
