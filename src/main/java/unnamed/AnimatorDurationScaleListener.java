/*
 * Copies each new animator duration scale into durationScale on the object the given Timing holds
 * as this$0.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorDurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final FrameScheduler.Timing owner;

    public AnimatorDurationScaleListener(FrameScheduler.Timing timing) {
        this.owner = timing;
    }

    @Override
    public final void onChanged(float scale) {
        this.owner.this$0.durationScale = scale;
    }
}
