/*
 * Deferred task that reopens the presenter's current selection with a new value. It runs only
 * while the given view, if one was provided, is still referenced and attached to a window. Errors
 * are logged instead of thrown.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewRebindRunnable implements Runnable {
    public final WeakReference viewRef;
    public final ChannelPresenter presenter;
    public final Object value;

    public ViewRebindRunnable(WeakReference ref, ChannelPresenter presenter, Object value) {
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

            ChannelPresenter target = presenter;
            // The pair must be non-null, with a Category first and a Channel second. A null pair
            // or wrong types raise an exception that is caught and logged below.
            KotlinPair pair = target.selection;

            ChannelPresenter.open(target, (Category) pair.first, (Channel) pair.second, value, null, 24);
        } catch (Exception e) {
            // log error
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
