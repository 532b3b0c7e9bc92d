package unnamed;

import android.view.View;

/**
 * Mirrors the view's window attachment into the owner: true on attach, false on detach.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final AttachTracker owner;

    public AttachStateListener(AttachTracker attachTracker) {
        this.owner = attachTracker;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.owner.setAttached(true);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.owner.setAttached(false);
    }
}
