/*
 * Retries playback for a StreamPlaybackView after a delay. If it was given a weakly held view and
 * that view is gone or detached, it stops at once. Otherwise it rebuilds the media source from the
 * owner's stored URL and channel with the "ts" type hint, prepares the player and calls
 * setSkipSilenceEnabled(true), as resume() does.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class RetryPlayRunnable implements Runnable {
    public final WeakReference surfaceRef;
    public final StreamPlaybackView owner;

    public RetryPlayRunnable(final WeakReference surfaceRef, final StreamPlaybackView owner) {
        this.surfaceRef = surfaceRef;
        this.owner = owner;
    }

    @Override
    public final void run() {
        StreamPlaybackView playback = this.owner;
        try {
            // A null reference means no surface was captured when the retry was scheduled, so the
            // retry proceeds without any view check.
            if (this.surfaceRef != null) {
                View view = (View) this.surfaceRef.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            // Each step re-reads owner.player and skips when it is null, so a release() or
            // detach() that cleared the field before this ran makes the whole retry a no-op.
            PlayerControls2 current = playback.player;
            if (current != null) {
                current.setMediaSource(MediaSourceFactory.createMediaSource(playback.context,
                        playback.sourceUrl, "ts", playback.sourceRef == null ? null
                                : playback.sourceRef.get(), null, null, null, null, 240));
            }
            PlayerControls2 preparing = playback.player;
            if (preparing != null) {
                preparing.prepare();
            }
            PlayerControls2 starting = playback.player;
            if (starting != null) {
                starting.setSkipSilenceEnabled(true);
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so the runnable posted to the main handler
            // never throws.
            TaskUtils.logError(e, null);
        }
    }
}
