/*
 * Main-thread task that removePlayer posts after a view has left the player container. It re-lays
 * out the remaining players and refreshes their overlays. Unlike DelayedRefresh, it accepts a null
 * reference: the attachment check is then skipped and the work runs anyway. A cleared reference or
 * a detached view stops it, and exceptions are only logged.
 */
package studio.daldefen.ottnavigator;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.TaskUtils;

public final class DelayedRelayout implements Runnable {
    public final WeakReference reference;
    public final StudioActivity activity;

    public DelayedRelayout(WeakReference weakReference, StudioActivity studioActivity) {
        this.reference = weakReference;
        this.activity = studioActivity;
    }

    @Override
    public final void run() {
        StudioActivity studioActivity = this.activity;
        try {
            Reference reference = this.reference;
            // A null reference comes from removePlayer when the activity has no container; that
            // case still relays out.
            if (reference != null) {
                View view = (View) reference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            studioActivity.arrangePlayers();
            studioActivity.refreshOverlays();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
