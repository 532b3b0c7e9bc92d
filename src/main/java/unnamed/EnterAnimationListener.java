package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Slides a freshly shown sheet window in once its first layout is done, then removes itself so
 * later layouts do not replay the animation. A sheet that animates in comes from the right edge;
 * one that is closed with back (fromStart) comes from the left. The slide and fade take
 * durationMs.
 */
public final class EnterAnimationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final boolean animateIn;
    public final boolean fromStart;
    public final long durationMs;

    public EnterAnimationListener(View view, boolean animateIn, boolean fromStart, long durationMs) {
        this.view = view;
        this.animateIn = animateIn;
        this.fromStart = fromStart;
        this.durationMs = durationMs;
    }

    @Override
    public final void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = view.getWidth();
        float startX;
        if (fromStart) {
            startX = -width;
        } else if (animateIn) {
            startX = width;
        } else {
            startX = 0f;
        }
        view.setTranslationX(startX);
        view.setAlpha(0f);
        view.animate().translationX(0f).alpha(1f).setDuration(Math.max(0L, durationMs)).start();
    }
}
