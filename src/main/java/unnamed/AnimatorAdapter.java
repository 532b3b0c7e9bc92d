package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Passes a view animation's start, end and cancel on to the listener ViewAnimator was given
 * (onStart, onStop, onDestroy, in that order).
 */
public final class AnimatorAdapter extends AnimatorListenerAdapter {
    public final Lifecycle listener;
    public final View view;

    public AnimatorAdapter(Lifecycle listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onStop();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        listener.onDestroy();
    }
}
