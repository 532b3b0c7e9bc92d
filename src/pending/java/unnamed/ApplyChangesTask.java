/*
 * Applies a finished load to a details screen, but only while the activity is alive and no newer
 * request or source change has superseded it. The pending selection and items are stored first,
 * then the header, list, selection and buttons are refreshed.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

public final class ApplyChangesTask implements Runnable {
    public final WeakReference activityRef;
    public final int requestId;
    public final DetailsScreen owner;
    public final VodItem expectedSource;
    public final Selection pendingSelection;
    public final Selection.Type pendingSelectionType;
    public final List pendingItems;

    public ApplyChangesTask(WeakReference activityRef, int requestId, DetailsScreen owner, VodItem expectedSource, Selection pendingSelection, Selection.Type pendingSelectionType, List pendingItems) {
        this.activityRef = activityRef;
        this.requestId = requestId;
        this.owner = owner;
        this.expectedSource = expectedSource;
        this.pendingSelection = pendingSelection;
        this.pendingSelectionType = pendingSelectionType;
        this.pendingItems = pendingItems;
    }

    @Override
    public final void run() {
        List list = this.pendingItems;
        DetailsScreen screen = this.owner;
        try {
            WeakReference weakReference = this.activityRef;
            if (weakReference != null) {
                Activity activity = (Activity) weakReference.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            // A request id other than the screen's counter, or a source that is no longer the same
            // object as expected, marks the result as stale and drops it.
            if (this.requestId != screen.requestCounter || screen.source.current() != this.expectedSource) {
                return;
            }
            Selection selection = this.pendingSelection;
            if (selection != null) {
                Selection.Type selectionType = this.pendingSelectionType;
                // The selection, its type and the items are replaced together only when all are
                // present and the list is non-empty. Otherwise the old values stay, but the
                // refreshes below still run.
                if (selectionType != null && !((Collection) list).isEmpty()) {
                    screen.selection = selection;
                    screen.selectionType = selectionType;
                    screen.items = list;
                }
            }
            screen.updateHeader();
            screen.updateList();
            screen.updateSelection();
            screen.updateButtons();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
