/*
 * Drifts the card's content and clock, keeps the wave rings centred on the cover while the content
 * moves, and then schedules another drift through the card, so one run starts a repeating chain.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.AppGlobals;

/**
 * Drifts the now-playing {@code content} (cover + texts) and the clock by a
 * small random offset, then schedules the next drift.
 */
public final class FloatingAnimator implements Runnable {

    public final WeakReference viewRef;
    public final NowPlayingCard card;
    public final long delay;

    public FloatingAnimator(WeakReference viewRef, NowPlayingCard card, long delay) {
        this.viewRef = viewRef;
        this.card = card;
        this.delay = delay;
    }

    @Override
    public final void run() {
        // Offsets are scaled from the root's current size, so a root that has not been laid out
        // yet (size 0) gives a zero drift.
        View source = card.root;
        try {
            WeakReference ref = viewRef;
            if (ref != null) {
                View v = (View) ref.get();
                if (v == null || !v.isAttachedToWindow()) return;
            }
            // Returning here, like the detach check above, skips the reschedule at the end, so the
            // drift chain stops.
            if (card.paused) return;
            RandomSource random = RandomSource.DEFAULT;
            // For a nextFloat value r, dx = (2r−1)·width·0.12. With r = 0.75 on a 1000 px root, dx
            // = 60. dy uses 0.08 of the height: r = 0.25 on a 600 px root gives −24.
            float dx = (random.nextFloat() * 2f - 1f) * source.getWidth() * 0.12f;
            float dy = (random.nextFloat() * 2f - 1f) * source.getHeight() * 0.08f;
            // When AppGlobals.isEnabled() is false, the move is applied at once instead of over 4
            // s.
            long duration = AppGlobals.isEnabled() ? 4000L : 0L;
            card.content.animate()
                    .translationX(dx)
                    .translationY(dy)
                    .setDuration(duration)
                    .setUpdateListener(new WaveUpdateListener(card))
                    .start();
            // The clock moves opposite to the content horizontally and at 30% of the offset. With
            // dx = 60 and dy = −24, it moves to (−18, −7.2).
            card.clockView.animate()
                    .translationX(-dx * 0.3f)
                    .translationY(dy * 0.3f)
                    .setDuration(duration)
                    .start();
            // Without an animation, the update listener cannot be relied on to re-centre the
            // waves. WaveRefresher is posted so that it runs after the new translation takes
            // effect.
            if (duration == 0L) {
                source.post(new WaveRefresher(card));
            }
            card.scheduleFloatAnimation(delay);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
