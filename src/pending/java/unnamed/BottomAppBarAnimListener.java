/*
 * Animator listener that, when an animation ends, calls A on the BottomAppBar with its
 * ActionMenuView, 0 and false. It skips this if the animation was cancelled first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimListener extends AnimatorListenerAdapter {
    /**
     * This flag is never reset, so once a cancel is seen, every later end event on this listener
     * is ignored too.
     */
    public boolean cancelled = false;
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;

    public BottomAppBarAnimListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            this.bottomAppBar.A(this.actionMenuView, 0, false);
        }
    }
}
