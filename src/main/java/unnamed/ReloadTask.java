package unnamed;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

/**
 * Given an activity context: refreshes the current MainController's page; a missing player is skipped.
 * Given a catalog screen (posted on lifecycle suspend): reloads its categories, only while the
 * fragment has a content view. Errors are logged.
 */
public final class ReloadTask implements Runnable {

    public final ActivityContext context;
    public final RecyclerOwner owner;

    public ReloadTask(ActivityContext context) {
        this.context = context;
        this.owner = null;
    }

    public ReloadTask(RecyclerOwner owner) {
        this.context = null;
        this.owner = owner;
    }

    @Override
    public final void run() {
        RecyclerOwner recyclerOwner = this.owner;
        if (recyclerOwner != null) {
            try {
                if (recyclerOwner.isReady() && recyclerOwner.contentView != null) {
                    recyclerOwner.loadCategories();
                }
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
            return;
        }
        try {
            // The cast expects a MainActivity; any other activity throws, and the exception is
            // logged below.
            MainController defaultPlayer = ((MainActivity) this.context.activity).getCurrentPlayer();
            if (defaultPlayer != null) {
                defaultPlayer.refresh();
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
