/*
 * Selects, in row 4, the day entry whose second value equals the weekday string for a time taken
 * from the payload. It first applies the same checks as the other delayed tasks: the view, when
 * given, must still be attached, and requestId must still equal owner.requestCounter. A missing
 * row 4 ends it early.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class SelectShowByTimeTask implements Runnable {
    public final WeakReference viewRef;
    public final int requestId;
    public final BrowseRowsController owner;
    public final Object payload;
    public SelectShowByTimeTask(WeakReference viewRef, int requestId, BrowseRowsController owner, Object payload) {
        this.viewRef = viewRef;
        this.requestId = requestId;
        this.owner = owner;
        this.payload = payload;
        return;
    }

    @Override
    public final void run() {
        try {
            Reference reference = this.viewRef;
            if (reference != null) {
                View view = (View) reference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            if (requestId != this.owner.requestCounter.get()) {
                return;
            }

            DpadListController<Object> listHolder = this.owner.rowHolders.get(4);
            if (listHolder == null) {
                return;
            }
            Object payloadItem = this.payload;
            long pivot;
            // The date comes from a program's start time, from a KotlinPair's first value (which must
            // be a Long), or from the offset current time for any other payload.
            if (payloadItem instanceof ListItem) {
                pivot = ((ListItem) payloadItem).program.startTime;
            } else if (payloadItem instanceof KotlinPair) {
                // If the first value is not a Long, the cast throws ClassCastException, which the
                // catch below logs, and nothing is selected.
                pivot = (Long) ((KotlinPair) payloadItem).first;
            } else {
                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                pivot = System.currentTimeMillis() + TaskUtils.retryDelay;
            }
            // Entries are matched through this formatted string, not the raw time, so any two
            // times that format alike pick the same entry.
            String selectedDay = DateFormats.formatWeekday(pivot);

            // Day entry matching the payload's date, or null when none matches
            Object match = null;
            Iterator iterator = ((Iterable) listHolder.getItems()).iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                KotlinPair pair = element instanceof KotlinPair ? (KotlinPair) element :
                        null;
                if (Objects2.areEqual(pair != null ? pair.second : null,
                        selectedDay)) {
                    match = element;
                    break;
                }
            }

            // When no entry matches, null is still passed to selectItem.
            listHolder.selectItem(match, null);
        } catch (Exception ex) {
            SynchronizedLazyImpl mainHandler2 = TaskUtils.mainHandler;
            TaskUtils.logError(ex, null);
        }
    }
}
