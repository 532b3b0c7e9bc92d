/*
 * Runs 400 ms after a category switch. If that switch is still the latest, items are still loading
 * and the grid shows another category's list, it empties the tile grid so the old category's tiles
 * do not linger. When ItemsUpdateTask has already set pendingCategory to this category, nothing
 * changes.
 */
package unnamed;

public final class CategoryResetTask implements Runnable {
    public final int token;
    public final RecyclerOwner owner;
    public final VodCategory category;

    public CategoryResetTask(int token, RecyclerOwner owner, VodCategory category) {
        this.token = token;
        this.owner = owner;
        this.category = category;
    }

    @Override
    public final void run() {
        RecyclerOwner recyclerOwner = this.owner;
        try {
            if (this.token == recyclerOwner.categoryToken.get() && recyclerOwner.loading && recyclerOwner.contentView != null
                    && !Objects2.equal(recyclerOwner.pendingCategory, this.category)) {
                recyclerOwner.pendingCategory = null;
                RecyclerOwner.applySnapshot(recyclerOwner, ListSnapshot.EMPTY, ItemSelection.EMPTY);
                RecyclerOwner.CatalogViews views = recyclerOwner.views;
                if (views != null) {
                    views.updateItems(null, false);
                }
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
