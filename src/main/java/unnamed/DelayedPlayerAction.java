/*
 * Runs a deferred call to PlayerActivity.onPlaybackStopping with the stored restart flag, but
 * drops it when the watched view has been collected or is no longer attached to a window; any
 * exception is logged rather than thrown.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class DelayedPlayerAction implements Runnable {
    public final WeakReference viewRef;
    public final PlayerActivity playerActivity;
    public final boolean restartPlayer;

    public DelayedPlayerAction(WeakReference viewRef, PlayerActivity playerActivity, boolean restartPlayer) {
        this.viewRef = viewRef;
        this.playerActivity = playerActivity;
        this.restartPlayer = restartPlayer;
    }

    @Override
    public final void run() {
        try {
            WeakReference weakReference = this.viewRef;
            // A null reference means there is no view to watch, so the call goes ahead
            // unconditionally.
            if (weakReference != null) {
                View view = (View) weakReference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            PlayerActivity.onPlaybackStopping(this.playerActivity, this.restartPlayer);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
