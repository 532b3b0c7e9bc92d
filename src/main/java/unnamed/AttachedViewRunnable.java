/*
 * Deferred task that refreshes a ChannelPresenter only while its view is still alive and attached
 * to a window. Any exception from the refresh is logged rather than thrown.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class AttachedViewRunnable implements Runnable {
    /**
     * Weak references do not stop the view or the presenter from being garbage collected while
     * this task waits. If either reference has been cleared, run does nothing.
     */
    public final WeakReference viewRef;
    public final WeakReference presenterRef;

    public AttachedViewRunnable(WeakReference viewRef, WeakReference presenterRef) {
        this.viewRef = viewRef;
        this.presenterRef = presenterRef;
    }

    @Override public final void run() {
        try {
            View view = (View) viewRef.get();
            if (view != null && view.isAttachedToWindow()) {
                ChannelPresenter presenter = (ChannelPresenter) presenterRef.get();
                if (presenter != null) {
                    ChannelPresenter.refresh(presenter);
                }
            }
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            // log error
            TaskUtils.logError(e, null);
        }
    }
}
