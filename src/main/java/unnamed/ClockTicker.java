/*
 * Refreshes the card's clock on the main handler; each run calls updateClock, which schedules
 * another ticker, so the ticks keep going until the card's view is detached or collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/** Refreshes the clock while the card's view is still attached. */
public final class ClockTicker implements Runnable {

    public final WeakReference viewRef;
    public final NowPlayingCard card;

    public ClockTicker(WeakReference viewRef, NowPlayingCard card) {
        this.viewRef = viewRef;
        this.card = card;
    }

    @Override
    public final void run() {
        // A null viewRef skips the attachment check. A cleared or detached view returns before
        // updateClock, so no further ticker is scheduled and the chain ends. Errors are logged
        // rather than thrown on the handler thread.
        try {
            WeakReference ref = viewRef;
            if (ref != null) {
                View v = (View) ref.get();
                if (v == null || !v.isAttachedToWindow()) return;
            }
            card.updateClock();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
