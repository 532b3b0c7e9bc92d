/*
 * Copies each animated value of a ValueAnimator onto the view's alpha, so the animator must
 * produce Float values or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener
        implements ValueAnimator.AnimatorUpdateListener
{
    public final View view;

    public AlphaUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float alpha = (Float) valueAnimator.getAnimatedValue();
        this.view.setAlpha(alpha);
    }
}
