/*
 * Slides a view in horizontally once it has been laid out. As a global layout listener, it waits
 * until the view has a width, then animates its X translation from one full width off to the
 * chosen side back to zero over the given duration.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class SlideInOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View target;
    public final boolean fromRight;
    public final boolean fromLeft;
    public final long duration;

    /**
     * @param target   View to animate
     * @param fromRight Start from right side
     * @param fromLeft  Start from left side
     * @param duration Animation duration in ms
     */
    public SlideInOnLayoutListener(View target, boolean fromRight, boolean fromLeft, long duration) {
        this.target = target;
        this.fromRight = fromRight;
        this.fromLeft = fromLeft;
        this.duration = duration;
    }

    @Override
    public final void onGlobalLayout() {
        View view = target;

        // Removed first so the slide starts only once, even though later layout passes keep
        // firing.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        AnimatorSet animatorSet = new AnimatorSet();
        // The first two slots are always null, and filterNotNull drops them along with any
        // direction not requested; with neither flag set the set is empty, and with both set two
        // animators drive the same property together.
        animatorSet.playTogether((java.util.Collection) kotlin.collections.ArraysKt.filterNotNull(new ObjectAnimator[]{
                null,
                null,
                fromRight
                        ? ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getWidth(), 0f)
                        : null,
                fromLeft
                        ? ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -(float) view.getWidth(), 0f)
                        : null
        }));
        animatorSet.setDuration(duration);

        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }
}
