/*
 * Runnable that asks a GuideDialog adapter to rebind every row, from position 0 through its item
 * count, but only while the view held by the weak reference still exists and is attached to a
 * window; any exception is logged through TaskUtils instead of escaping.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class AdapterRefreshTask implements Runnable {

    /**
     * Weak so that a queued task does not keep the view alive.
     */
    public final WeakReference viewRef;
    public final GuideDialog recyclerHolder;

    public AdapterRefreshTask(WeakReference viewRef, GuideDialog recyclerHolder) {
        this.viewRef = viewRef;
        this.recyclerHolder = recyclerHolder;
    }

    @Override
    public final void run() {
        try {
            View view = (View) viewRef.get();
            if (view != null && view.isAttachedToWindow()) {
                GuideDialog.GuideAdapter adapter = recyclerHolder.adapter;
                if (adapter == null) {
                    adapter = null;
                }
                if (adapter == null) {
                    adapter = null;
                }
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
