package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Follows a view's window attachment for the listener it is given: an AttachTracker is told
 * whether the view is attached; a global focus or touch mode listener is registered on the view's
 * tree observer while the view is attached and removed when it detaches.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final Object listener;

    public AttachStateListener(Object listener) {
        this.listener = listener;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        if (listener instanceof AttachTracker) {
            ((AttachTracker) listener).setAttached(true);
            return;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (listener instanceof ViewTreeObserver.OnGlobalFocusChangeListener) {
            observer.addOnGlobalFocusChangeListener((ViewTreeObserver.OnGlobalFocusChangeListener) listener);
        }
        if (listener instanceof ViewTreeObserver.OnTouchModeChangeListener) {
            observer.addOnTouchModeChangeListener((ViewTreeObserver.OnTouchModeChangeListener) listener);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (listener instanceof AttachTracker) {
            ((AttachTracker) listener).setAttached(false);
            return;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (listener instanceof ViewTreeObserver.OnGlobalFocusChangeListener) {
            observer.removeOnGlobalFocusChangeListener((ViewTreeObserver.OnGlobalFocusChangeListener) listener);
        }
        if (listener instanceof ViewTreeObserver.OnTouchModeChangeListener) {
            observer.removeOnTouchModeChangeListener((ViewTreeObserver.OnTouchModeChangeListener) listener);
        }
    }
}
