/*
 * Main-thread step that puts a filtered id list into RecyclerOwner. It acts only while the
 * category token, the bound view and the snapshot object are still the ones it was built for. It
 * then redraws the tile grid and lets the player controls, when present, prepare. Any exception is
 * logged instead of thrown.
 */
package unnamed;

public final class ApplyItemsTask implements Runnable {
    public final int token;
    public final RecyclerOwner owner;
    public final ListSnapshot snapshot;
    public final int[] selection;

    public ApplyItemsTask(int token, RecyclerOwner owner, ListSnapshot snapshot, int[] selection) {
        this.token = token;
        this.owner = owner;
        this.snapshot = snapshot;
        this.selection = selection;
    }

    @Override
    public final void run() {
        RecyclerOwner recyclerOwner = this.owner;
        try {
            // The snapshot is checked by identity: a newer applySnapshot since this task was made
            // means these ids index a different ItemSet, so they are dropped.
            if (this.token == recyclerOwner.categoryToken.get() && recyclerOwner.contentView != null
                    && recyclerOwner.snapshot == this.snapshot) {
                recyclerOwner.selectedIds = this.selection;
                RecyclerOwner.CatalogViews views = recyclerOwner.views;
                if (views != null) {
                    views.updateItems(null, false);
                }
                PlayerControls controls = UriCryptoHelper.getWrappedContext(recyclerOwner);
                if (controls != null) {
                    controls.prepare();
                }
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
