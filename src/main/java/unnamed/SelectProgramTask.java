package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Selects the program in row 3 that starts exactly at the time carried by a KotlinPair payload, unless
 * the view has gone or a newer request exists.
 */
public final class SelectProgramTask implements Runnable {
    public final WeakReference viewRef;
    public final int requestId;
    public final BrowseRowsController owner;
    public final Object payload;
    public SelectProgramTask(WeakReference viewRef, int requestId, BrowseRowsController owner, Object payload) {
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

            DpadListController<Object> listHolder = this.owner.rowHolders.get(3);
            if (listHolder == null) {
                return;
            }

            // Program whose start time equals the time of the chosen day entry
            Object match = null;
            Iterator iterator = ((Iterable) listHolder.getItems()).iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                ListItem program = element instanceof ListItem ? (ListItem) element : null;
                Long start = program != null ? Long.valueOf(program.program.startTime) : null;
                // A payload that is not a KotlinPair compares each start against null.
                KotlinPair day = this.payload instanceof KotlinPair ?
                        (KotlinPair) this.payload :
                        null;
                if (Objects2.areEqual(start,
                        day != null ? day.first : null)) {
                    match = element;
                    break;
                }
            }

            // Called with null when nothing matches.
            listHolder.selectItem(match, null);
        } catch (Exception ex) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(ex, null);
        }
    }
}
