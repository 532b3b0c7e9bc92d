/*
 * Deferred task that reopens the presenter's current selection with a new value, provided the
 * given view, if any, is still referenced and attached. Errors are logged, not thrown.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewBindRunnable implements Runnable {
    public final WeakReference viewRef;
    public final ChannelPresenter presenter;
    public final Object value;

    public ViewBindRunnable(WeakReference ref, ChannelPresenter presenter, Object value) {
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
            // The selection must be non-null, with a Category first and a Channel second.
            // Otherwise the resulting NullPointerException or ClassCastException is caught and
            // logged.
            KotlinPair p = target.selection;

            ChannelPresenter.open(target, (Category) p.first, (Channel) p.second, value, null, 24);
        } catch (Exception e) {
            // log error
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
