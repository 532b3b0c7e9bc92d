/*
 * A Runnable that starts a pending vertical scroll on a ScrollingTextView. If a scroll is pending
 * and the view is attached, it clears the pending flag, moves the view by one pixel and starts the
 * view's Scroller over the stored distance and duration.
 */
package unnamed;

import android.widget.Scroller;

import studio.daldefen.ottnavigator.ui.views.ScrollingTextView;

public final class ScrollTextRunnable implements Runnable {
    public final ScrollingTextView view;
    public final int scrollDistance;
    public final int scrollDuration;

    public ScrollTextRunnable(ScrollingTextView scrollingTextView, int i, int i2) {
        this.view = scrollingTextView;
        this.scrollDistance = i;
        this.scrollDuration = i2;
    }

    @Override
    public final void run() {
        ScrollingTextView scrollingTextView = this.view;
        // A detached view or a cleared flag makes the run do nothing. Clearing the flag first
        // means a second posted run is skipped.
        if (scrollingTextView.scrollPending && scrollingTextView.isAttachedToWindow()) {
            scrollingTextView.scrollPending = false;
            scrollingTextView.scrollBy(0, 1);
            Scroller scroller = scrollingTextView.scroller;
            if (scroller != null) {
                int i = this.scrollDistance;
                scroller.startScroll(0, 0, 0, i, this.scrollDuration);
            }
        }
    }
}
