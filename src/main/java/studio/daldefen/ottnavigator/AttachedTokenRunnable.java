/*
 * Delayed task that hides the player's HUD overlays. It does so only if the view is still attached
 * and the shared hudToken has not changed since this task was created; exceptions are logged.
 */
package studio.daldefen.ottnavigator;

import android.view.View;

import java.lang.ref.WeakReference;

import unnamed.TaskUtils;

public final class AttachedTokenRunnable implements Runnable {
    public final WeakReference viewRef;
    public final VodPlayer.PlayerViews state;
    /**
     * Snapshot of hudToken taken when the hide was scheduled; e.g. a task holding 4 does nothing
     * once the counter has moved to 5.
     */
    public final int token;

    public AttachedTokenRunnable(WeakReference viewRef2, VodPlayer.PlayerViews playerViews, int i) {
        this.viewRef = viewRef2;
        this.state = playerViews;
        this.token = i;
    }

    @Override
    public final void run() {
        try {
            WeakReference weakReference = this.viewRef;
            if (weakReference != null) {
                View view = (View) weakReference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            // Only hide if no newer request has replaced this one
            if (this.state.hudToken.get() == this.token) {
                this.state.hudInfo.hideOverlays();
            }
        } catch (Exception exc) {
            TaskUtils.logError(exc, null);
        }
    }
}
