/*
 * Animator callbacks for two widgets, with mode choosing which. In mode 0, animation start fades
 * the snackbar content's views in, and animation end calls the bar's e(). Any other mode sets the
 * bottom app bar's T to null at animation end and does nothing at start.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;

    public SnackbarAnimatorListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private void onAnimationIgnored(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((BaseTransientBottomBar) obj).e();
                return;
            default:
                BottomAppBar bottomAppBar = (BottomAppBar) obj;
                int e0 = BottomAppBar.e0;
                bottomAppBar.T = null;
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                BaseTransientBottomBar baseTransientBottomBar = (BaseTransientBottomBar) obj;
                SnackbarContentLayout snackbarContentLayout = baseTransientBottomBar.j;
                // The fade lasts the bar's a value and starts after c − a, so it finishes c after
                // the animation starts; c 250 and a 180 give a 70 ms delay.
                int totalDuration = baseTransientBottomBar.c;
                int fadeDuration = baseTransientBottomBar.a;
                // Alpha is zeroed first so the view does not show at full opacity before the
                // delayed fade begins.
                snackbarContentLayout.a.setAlpha(0.0f);
                long j = fadeDuration;
                ViewPropertyAnimator duration = snackbarContentLayout.a.animate().alpha(1.0f).setDuration(j);
                TimeInterpolator timeInterpolator = snackbarContentLayout.c;
                duration.setInterpolator(timeInterpolator).setStartDelay((totalDuration - fadeDuration)).start();
                // The second view is faded the same way only when VISIBLE (0); otherwise its alpha
                // is left as it was.
                if (snackbarContentLayout.b.getVisibility() == 0) {
                    snackbarContentLayout.b.setAlpha(0.0f);
                    snackbarContentLayout.b.animate().alpha(1.0f).setDuration(j).setInterpolator(timeInterpolator).setStartDelay((totalDuration - fadeDuration)).start();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
