/*
 * owner must be a HostViewAnimator.FrameCallback and the host view's parent must be a View;
 * otherwise each frame throws ClassCastException. A detached host view has no parent, which throws
 * NullPointerException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Invalidates the parent of the animator's host view on every animation frame. */
public final class InvalidateParentOnUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationCallback owner;
    public final View view; // unused

    public InvalidateParentOnUpdate(AnimationCallback owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        HostViewAnimator.FrameCallback inner = (HostViewAnimator.FrameCallback) owner;
        View hostParent = (View) inner.outer.hostView.getParent();
        hostParent.invalidate();
    }
}
