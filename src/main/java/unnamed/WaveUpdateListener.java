package unnamed;

import android.animation.ValueAnimator;

/** Tracks the wave origin while {@link FloatingAnimator} shifts content. */
public final class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final NowPlayingCard card;

    public WaveUpdateListener(NowPlayingCard card) {
        this.card = card;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        card.updateWaveCenter();
    }
}
