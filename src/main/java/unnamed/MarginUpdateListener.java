package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Applies an animated left margin to a view, moving a browse row to its new place. */
public final class MarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public MarginUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = (Integer) animator.getAnimatedValue();
        view.setLayoutParams(params);
    }
}
