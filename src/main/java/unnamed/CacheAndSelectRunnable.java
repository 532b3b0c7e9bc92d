/*
 * Stores a loaded ProgramEntry in a ProgrammeDetailDialog's cache, then calls updateSelection to
 * redraw the matching row and synopsis. This happens only while the activity is alive, the dialog
 * is showing and the dialog still uses the same ArchiveData the entry was loaded for.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

public final class CacheAndSelectRunnable implements Runnable {
    public final WeakReference<Activity> activityRef;
    public final ProgrammeDetailDialog owner;
    public final ArchiveData archive;
    public final int index;
    public final ProgramEntry entry;

    public CacheAndSelectRunnable(WeakReference<Activity> activityRef, ProgrammeDetailDialog owner, ArchiveData archive,
                                  int index, ProgramEntry entry) {
        this.activityRef = activityRef;
        this.owner = owner;
        this.archive = archive;
        this.index = index;
        this.entry = entry;
    }

    @Override
    public final void run() {
        int position = index;
        ProgrammeDetailDialog target = owner;
        try {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                Dialog shown = target.dialog;
                // This is an identity check. After applyState switches archives, the index would
                // point at a different airing, so the entry is discarded rather than cached.
                if (shown.isShowing() && target.archive == archive) {
                    target.cache.put(position, entry);
                    ProgrammeDetailDialog.updateSelection(target, position);
                }
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
