package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.MainController;

/**
 * Posted as the main screen stops: the title view takes focus, so that the screen starts from its
 * top when the user comes back. Nothing happens once the view or the controller has gone.
 */
public final class ViewFocusTask implements Runnable {
    public final WeakReference<View> viewRef;
    public final MainController controller;

    public ViewFocusTask(WeakReference<View> viewRef, MainController controller) {
        this.viewRef = viewRef;
        this.controller = controller;
    }

    @Override
    public final void run() {
        View view = this.viewRef != null ? this.viewRef.get() : null;
        if (view == null || !view.isAttachedToWindow() || !this.controller.isActive()) {
            return;
        }
        view.requestFocus();
    }
}
