/*
 * Animation listener for a Material bottom bar that calls e() on the bar when an animation ends.
 * The other callbacks keep the empty defaults of AnimatorListenerAdapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter
{
    public final BaseTransientBottomBar bar;
    
    public SnackbarAnimationListener(final BaseTransientBottomBar bar) {
        this.bar = bar;
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        // Runs on every end, including when the animation is cancelled, since Animator reports end
        // after cancel.
        this.bar.e();
    }
}
