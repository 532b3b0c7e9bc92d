/*
 * Calls chain onto the ViewPropertyAnimator that the view returns from animate(). Settings made in
 * separate calls, such as duration, listener, alpha and translation, therefore apply to one
 * animation, which starts on the next frame.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Forwards animation calls to the animator of a weakly held view;
 * does nothing once the view is gone.
 */
public final class ViewAnimator {

    public final WeakReference<View> viewRef;

    public ViewAnimator(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final void setDuration2(long durationMs) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(durationMs);
        }
    }

    /**
     * A null listener clears any listener set earlier; otherwise the listener is wrapped in an
     * AnimatorAdapter together with the view.
     */
    public final void setListener2(Lifecycle listener) {
        View view = viewRef.get();
        if (view == null) return;
        if (listener != null) {
            view.animate().setListener(new AnimatorAdapter(listener, view));
        } else {
            view.animate().setListener(null);
        }
    }

    public final void setAlpha(float alpha) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
    }

    public final void setTranslationY(float translationY) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
    }

    /**
     * Stops the running and pending property animations on that animator, leaving the properties
     * where they are.
     */
    public final void cancelAnimation() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }
}
