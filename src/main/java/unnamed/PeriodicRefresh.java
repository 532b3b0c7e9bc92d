/*
 * Runnable that SportsScreen.scheduleRefresh posts: it rebuilds the screen's sections and posts
 * the next run. The chain stops once the weakly held view is gone or detached, or the fragment is
 * no longer added with a root view.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class PeriodicRefresh implements Runnable {
    public final WeakReference viewRef;
    public final SportsScreen screen;

    public PeriodicRefresh(WeakReference viewRef, SportsScreen screen) {
        this.viewRef = viewRef;
        this.screen = screen;
    }

    @Override
    public final void run() {
        var s = screen;
        try {
            var v = viewRef;
            if (v != null) {
                var view = (View) v.get();
                if (view == null || !view.isAttachedToWindow()) return;
            }
            if (s.isAdded() && s.rootView != null) {
                s.refreshSections();
                s.scheduleRefresh();
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
