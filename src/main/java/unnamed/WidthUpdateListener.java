/*
 * Writes each frame's animated integer into the view's layout params: width for kind 0, height for
 * any other kind.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Applies an animated size to a view: its width for kind 0, its height otherwise. */
public final class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public WidthUpdateListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Requires an animator that yields Integer values, such as one from ofInt.
        int value = (Integer) animator.getAnimatedValue();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (kind == 0) {
            params.width = value;
        } else {
            params.height = value;
        }
        // Setting the params back asks the view for a new layout.
        view.setLayoutParams(params);
    }
}
