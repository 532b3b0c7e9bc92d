/*
 * Applies a freshly loaded category list on the main thread, guarded by loadToken so that a list
 * from an earlier loadCategories call is ignored. It picks the category to show from the current
 * one or the key remembered for the mode, then refreshes the category bar. It then either reloads
 * that category or, when none matches, empties the screen.
 */
package unnamed;

import java.util.List;

public final class CategoriesUpdateTask implements Runnable {
    public final int token;
    public final RecyclerOwner owner;
    public final List categories;

    public CategoriesUpdateTask(int token, RecyclerOwner owner, List categories) {
        this.token = token;
        this.owner = owner;
        this.categories = categories;
    }

    @Override
    public final void run() {
        RecyclerOwner recyclerOwner = this.owner;
        try {
            if (this.token == recyclerOwner.loadToken.get() && recyclerOwner.isReady() && recyclerOwner.contentView != null) {
                List list = recyclerOwner.categories = this.categories;
                VodCategory found = TitleUtils.findSource(list, recyclerOwner.currentCategory,
                        RecyclerOwner.lastCategoryKeys.get(recyclerOwner.currentMode()));
                RecyclerOwner.CatalogViews views = recyclerOwner.views;
                if (views != null) {
                    views.updateCategories();
                }
                // No usable category: bumping categoryToken drops any item task already posted for
                // the old category. The snapshot, ids and genre list are then emptied and loading
                // ends, so the empty message can show.
                if (found == null) {
                    recyclerOwner.currentCategory = null;
                    recyclerOwner.categoryToken.incrementAndGet();
                    recyclerOwner.pendingCategory = null;
                    RecyclerOwner.applySnapshot(recyclerOwner, ListSnapshot.EMPTY, ItemSelection.EMPTY);
                    recyclerOwner.filterList = EmptyList.INSTANCE;
                    recyclerOwner.setLoading(false);
                    RecyclerOwner.CatalogViews views2 = recyclerOwner.views;
                    if (views2 != null) {
                        views2.updateItems(null, false);
                    }
                    recyclerOwner.requestInitialFocus();
                    return;
                }
                // force is true so that the same category is reloaded against the new list instead
                // of being skipped by selectCategory.
                recyclerOwner.selectCategory(found, false, true);
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
