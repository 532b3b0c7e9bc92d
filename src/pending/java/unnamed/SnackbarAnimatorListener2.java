/*
 * Listens to a snackbar's animator. When it starts, the content's a view fades from opaque to
 * transparent, and so does its b view if visible, using the bar's b value as the duration, the
 * content's c interpolator and no start delay. When the animator ends, the bar's d method is
 * called.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimatorListener2 extends AnimatorListenerAdapter {
  public final BaseTransientBottomBar snackbar;

  public SnackbarAnimatorListener2(BaseTransientBottomBar bar, int i) {
    this.snackbar = bar;
  }

  @Override // android.animation.AnimatorListenerAdapter
  public final void onAnimationStart(Animator animator) {
    BaseTransientBottomBar baseTransientBottomBar = this.snackbar;
    SnackbarContentLayout contentLayout = baseTransientBottomBar.j;
    // The int is widened to long for setDuration, which ViewPropertyAnimator reads as
    // milliseconds.
    int duration = baseTransientBottomBar.b;
    // Fade the content views out over the bar's duration.
    contentLayout.a.setAlpha(1.0F);
    ViewPropertyAnimator fadeAnimator = contentLayout.a.animate().alpha(0.0F);
    long fadeDuration = duration;
    ViewPropertyAnimator timedAnimator = fadeAnimator.setDuration(fadeDuration);
    TimeInterpolator interpolator = contentLayout.c;
    timedAnimator.setInterpolator(interpolator).setStartDelay(0L).start();
    // A visibility of 0 is View.VISIBLE, so a hidden or gone b keeps its current alpha and is not
    // animated.
    if (contentLayout.b.getVisibility() == 0) {
      contentLayout.b.setAlpha(1.0F);
      contentLayout.b.animate().alpha(0.0F).setDuration(fadeDuration).setInterpolator(interpolator).setStartDelay(0L).start();
    }
  }

  @Override // android.animation.AnimatorListenerAdapter
  public final void onAnimationEnd(Animator animator) {
    this.snackbar.d();
  }
}
