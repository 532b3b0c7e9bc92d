/*
 * Runnable that tells every row holder of a ChannelPresenter to refresh its items, but only while
 * the watched view is still alive and attached.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ViewAttachedRefresher implements Runnable {
    public final WeakReference viewRef;
    public final ChannelPresenter presenter;

    public ViewAttachedRefresher(WeakReference view, ChannelPresenter presenter) {
        viewRef = view;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        try {
            WeakReference weakRef = viewRef;
            // A null reference skips the check and always refreshes. A collected or detached view
            // ends the run with nothing done.
            if (weakRef != null) {
                View weakView = (View) weakRef.get();
                if (weakView == null) {
                    return;
                }
                if (!weakView.isAttachedToWindow()) {
                    return;
                }
            }

            Iterator<DpadListController<Object>> it =
                    presenter.rows.rowHolders.values().iterator();
            while (it.hasNext()) {
                it.next().notifyItemsChanged();
            }
        } catch (Exception e) {
            SynchronizedLazyImpl handlerAccessor = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
