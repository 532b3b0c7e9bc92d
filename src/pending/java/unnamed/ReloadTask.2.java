package unnamed;

/**
 * Posted on lifecycle suspend; reloads categories only while the fragment has a content view.
 */
public final class ReloadTask implements Runnable {
    public final RecyclerOwner owner;

    public ReloadTask(RecyclerOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RecyclerOwner recyclerOwner = this.owner;
        try {
            if (recyclerOwner.isReady() && recyclerOwner.contentView != null) {
                recyclerOwner.loadCategories();
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
