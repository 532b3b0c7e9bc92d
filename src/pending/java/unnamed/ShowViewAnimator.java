/*
 * An animation listener that shows the owner's content view when the animation starts and
 * refreshes input focus on its parent view. When it ends, it sets full opacity and detaches itself
 * from the owner's animator.
 */
package unnamed;

import android.view.View;

public final class ShowViewAnimator extends ViewAnimatorListener {
    public final ContentHolder owner;

    public ShowViewAnimator(ContentHolder owner) {
        super(20);
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart() {
        owner.contentView.setVisibility(View.VISIBLE);
        if (owner.contentView.getParent() instanceof View) {
            InputFocusHost.impl.refresh((View) owner.contentView.getParent());
        }
    }

    @Override
    public final void onAnimationEnd() {
        owner.contentView.setAlpha(1.0f);
        // The listener is detached before the reference is cleared, so the finished animator calls
        // back no more.
        owner.animator.setListener(null);
        owner.animator = null;
    }
}
