/*
 * Deferred task that applies a value to a ChannelPresenter. It skips the update if the given view
 * has been collected or detached from its window; with no view reference it always applies the
 * value. Exceptions are logged, not thrown.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewActionRunnable implements Runnable {
    public final WeakReference viewRef;
    public final ChannelPresenter presenter;
    public final Object value;

    public ViewActionRunnable(WeakReference ref, ChannelPresenter presenter, Object value) {
        viewRef = ref;
        this.presenter = presenter;
        this.value = value;
    }

    @Override public final void run() {
        try {
            if (viewRef != null) {
                View view = (View) viewRef.get();
                if (view == null) {
                    return;
                }

                if (!view.isAttachedToWindow()) {
                    return;
                }
            }

            ChannelPresenter.applyValue(presenter, value);
        } catch (Exception e) {
            // Exceptions from applyValue are logged here instead of reaching whatever ran this
            // task.
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            // log error
            TaskUtils.logError(e, null);
        }
    }
}
