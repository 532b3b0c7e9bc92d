/*
 * Main-thread task that re-lays out the studio players and then refreshes their overlays, but only
 * while the weakly held view is still attached to a window. A detached or collected view ends the
 * run silently, and any exception is logged and swallowed.
 */
package studio.daldefen.ottnavigator;

import android.view.View;

import java.lang.ref.WeakReference;

import unnamed.TaskUtils;

public final class DelayedRefresh implements Runnable {
    /**
     * Held weakly, so a task waiting in the queue does not keep the view alive after the screen
     * closes.
     */
    public final WeakReference reference;
    public final StudioActivity activity;

    public DelayedRefresh(WeakReference weakReference, StudioActivity studioActivity) {
        this.reference = weakReference;
        this.activity = studioActivity;
    }

    @Override
    public final void run() {
        StudioActivity studioActivity = this.activity;
        try {
            View view = (View) this.reference.get();
            if (view == null || !view.isAttachedToWindow()) {
                return;
            }
            studioActivity.arrangePlayers();
            studioActivity.refreshOverlays();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
