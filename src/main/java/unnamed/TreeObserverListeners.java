/*
 * Attaches ViewTreeObserver listeners that follow a view through attach and detach. Each public
 * method wraps one listener into an attach function and a detach function and passes both to
 * attachObservers. That method registers the listener at once if the view is attached, again on
 * every later attach, and removes it on detach.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class TreeObserverListeners {
    public static final void addGlobalFocusListener(View view, ViewTreeObserver.OnGlobalFocusChangeListener onGlobalFocusChangeListener) {
        attachObservers(view, new ObserverAttachAction(9, onGlobalFocusChangeListener), new SwitchTask(10, onGlobalFocusChangeListener));
    }

    public static final void addTouchModeListener(View view, ViewTreeObserver.OnTouchModeChangeListener onTouchModeChangeListener) {
        attachObservers(view, new SwitchFunction4(11, onTouchModeChangeListener), new DispatchFunction(8, onTouchModeChangeListener));
    }

    public static final void addWindowFocusListener(View view, ViewTreeObserver.OnWindowFocusChangeListener onWindowFocusChangeListener) {
        attachObservers(view, new SwitchableCallback(11, onWindowFocusChangeListener), new ActionCallback2(13, onWindowFocusChangeListener));
    }

    // Runs attachAction now and on every attach, detachAction on detach while the observer is alive
    public static final void attachObservers(View view, kotlin.jvm.functions.Function1<? super ViewTreeObserver, ?> attachAction, kotlin.jvm.functions.Function1<? super ViewTreeObserver, ?> detachAction) {
        if (view.isAttachedToWindow()) {
            // onViewAttachedToWindow does not fire for a view that is already attached, so this
            // call covers the current window.
            attachAction.invoke(view.getViewTreeObserver());
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public final void onViewAttachedToWindow(View attachedView) {
                // The observer is fetched anew on each attach, because the view can get a
                // different one after it is reattached.
                attachAction.invoke(attachedView.getViewTreeObserver());
            }

            @Override
            public final void onViewDetachedFromWindow(View detachedView) {
                ViewTreeObserver viewTreeObserver = detachedView.getViewTreeObserver();
                // Calls on an observer that is no longer alive throw IllegalStateException, so a
                // dead one is skipped.
                if (!viewTreeObserver.isAlive()) {
                    viewTreeObserver = null;
                }
                if (viewTreeObserver != null) {
                    detachAction.invoke(viewTreeObserver);
                }
            }
        });
    }
}
