/*
 * Main-thread half of computeItems: it installs a filtered and sorted id list for a category,
 * unless categoryToken has moved on or the view is gone. The order of steps matters. The snapshot
 * and compact flag are set before the grid is redrawn, and the focused position is read before
 * updateItems resets scrolling. Scroll restore and initial focus run only after the grid holds the
 * new ids.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public final class ItemsUpdateTask implements Runnable {
    public final int token;
    public final RecyclerOwner owner;
    public final VodCategory category;
    public final ListSnapshot snapshot;
    public final int[] selection;
    public final boolean compact;
    public final boolean genresReady;
    public final List genres;
    public final boolean restorePosition;
    public final ItemKey keepItem;

    public ItemsUpdateTask(int token, RecyclerOwner owner, VodCategory category, ListSnapshot snapshot, int[] selection,
                           boolean compact, boolean genresReady, List genres, boolean restorePosition, ItemKey keepItem) {
        this.token = token;
        this.owner = owner;
        this.category = category;
        this.snapshot = snapshot;
        this.selection = selection;
        this.compact = compact;
        this.genresReady = genresReady;
        this.genres = genres;
        this.restorePosition = restorePosition;
        this.keepItem = keepItem;
    }

    @Override
    public final void run() {
        VodCategory category = this.category;
        int[] ids = this.selection;
        RecyclerOwner recyclerOwner = this.owner;
        try {
            if (this.token != recyclerOwner.categoryToken.get() || recyclerOwner.contentView == null) {
                return;
            }
            // Animates only when the same category is being refreshed and the previous snapshot
            // had items, so the grid diffs instead of jumping to the top; a new category always
            // replaces the list.
            boolean animate = Objects2.equal(recyclerOwner.pendingCategory, category) && recyclerOwner.snapshot.selection.length > 0;
            recyclerOwner.pendingCategory = category;
            RecyclerOwner.applySnapshot(recyclerOwner, this.snapshot, ids);
            recyclerOwner.compactMode = this.compact;
            boolean withGenres = this.genresReady;
            // Genres arrive only on a full load; the genre filter list is then replaced and the
            // busy indicator hides.
            if (withGenres) {
                recyclerOwner.filterList = this.genres;
                recyclerOwner.setLoading(false);
            }
            int position = -1;
            boolean restore = this.restorePosition;
            // Read before updateItems, which scrolls to position 0 when no keepItem can be
            // selected.
            if (restore) {
                RecyclerOwner.CatalogViews current = recyclerOwner.views;
                if (current != null) {
                    DpadListController<ItemKey> tiles = current.tileList;
                    if (tiles != null) {
                        position = tiles.focusedPosition();
                    }
                }
            }
            RecyclerOwner.CatalogViews views = recyclerOwner.views;
            ItemKey keep = this.keepItem;
            if (views != null) {
                views.updateItems(keep, animate);
            }
            // restoreCategory is used up once this category has delivered ids or a full load has
            // finished. Tiles take focus only with a D-pad (not touch mode) and at least one id.
            if (Objects2.equal(recyclerOwner.restoreCategory, category) && (ids.length != 0 || withGenres)) {
                recyclerOwner.restoreCategory = null;
                RecyclerOwner.CatalogViews current = recyclerOwner.views;
                if (current != null && !current.root.isInTouchMode() && ids.length != 0) {
                    current.focusTiles();
                }
            }
            if (restore && ids.length != 0) {
                RecyclerOwner.CatalogViews current = recyclerOwner.views;
                if (current != null) {
                    DpadListController<ItemKey> tiles = current.tileList;
                    // Skipped when the kept item is already focused. Otherwise the earlier
                    // position is clamped to the new list: position 42 with 30 ids gives 29, and
                    // -1 gives 0.
                    if (tiles != null && (keep == null || !Objects2.equal(tiles.getFocusedItem(), keep))) {
                        tiles.scrollToPosition(MathUtils.clamp(position, 0, ids.length - 1));
                    }
                    recyclerOwner.focusLocked = false;
                    // Focus moves to the tiles only when initial focus was already handed out and
                    // the tiles lack it. This happens directly if the category list has focus, or
                    // when the activity has no focused view at all.
                    if (!current.root.isInTouchMode() && recyclerOwner.focusRequested && !current.tileRecycler.hasFocus()) {
                        if (!current.categoryRecycler.hasFocus()) {
                            Activity activity = recyclerOwner.getHostActivity();
                            if ((activity != null ? activity.getCurrentFocus() : null) == null) {
                                current.focusTiles();
                            }
                        } else {
                            current.focusTiles();
                        }
                    }
                }
            }
            // After a full load, the saved scroll of this mode and the one-time initial focus are
            // applied.
            if (withGenres) {
                recyclerOwner.restoreScrollState();
                recyclerOwner.requestInitialFocus();
            }
            PlayerControls controls = UriCryptoHelper.getWrappedContext(recyclerOwner);
            if (controls != null) {
                controls.prepare();
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
