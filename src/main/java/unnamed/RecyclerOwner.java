/*
 * Fragment behind a catalog screen: a category list beside or above a grid of item tiles, with a
 * details panel and sort and genre filters. Work moves in token-checked steps. loadCategories
 * bumps loadToken and ends in CategoriesUpdateTask; selectCategory bumps categoryToken and leads
 * through LoadingTask and computeItems to ItemsUpdateTask. Each posted task here drops itself when
 * the token, contentView or snapshot it captured has changed. The snapshot, the filtered
 * selectedIds and a CacheOwner built for the snapshot's ItemSet are shared state, and
 * applySnapshot rebuilds the cache whenever that ItemSet changes. CatalogViews owns the views of
 * one bound layout, and static maps carry each mode's last category and scroll position across
 * instances.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import np.NPFog;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.ui.views.CardStatusViews;
import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;
import studio.daldefen.ottnavigator.ui.views.ScreenSize;

public final class RecyclerOwner extends BaseFragment implements NavigationListener, PlayerActionListener {
    /**
     * Sort keys with their label resources, in menu order; sortKeyFor and the stored sort order
     * use the same keys.
     */
    public static final List<KotlinPair<String, Integer>> SORT_OPTIONS = Arrays.asList(
            new KotlinPair<>("abc", Integer.valueOf(appnovatica.stbp.R.string.sort_order_abc)),
            new KotlinPair<>("cba", Integer.valueOf(appnovatica.stbp.R.string.sort_order_cba)),
            new KotlinPair<>("upl", Integer.valueOf(appnovatica.stbp.R.string.sort_order_uploaded)),
            new KotlinPair<>("prov", Integer.valueOf(appnovatica.stbp.R.string.settings_channel_sort_mode_prov)),
            new KotlinPair<>("year", Integer.valueOf(appnovatica.stbp.R.string.release_date)),
            new KotlinPair<>("rate", Integer.valueOf(appnovatica.stbp.R.string.highest_rated)));
    /**
     * Static, so the last category and scroll state of each mode outlive this fragment and are
     * picked up by the next instance in onViewCreated.
     */
    public static final HashMap<VodMode, String> lastCategoryKeys = new HashMap<>();
    /**
     * Per mode, the CatalogState saved by onResume (category key, position, offset, query, id
     * count), read back in onViewCreated.
     */
    public static final HashMap<VodMode, CatalogState> savedStates = new HashMap<>();
    /**
     * Category the user chose; selectCategory sets it at once, before its items arrive.
     */
    public VodCategory currentCategory;
    /**
     * Category whose items the grid actually shows; ItemsUpdateTask sets it, while currentCategory
     * changes as soon as a category is picked.
     */
    public VodCategory pendingCategory;
    /**
     * Incremented by scheduleScroll; each ScrollSettleTask gets the value of its own call.
     */
    public int requestCounter;
    /**
     * Active genre filter, null for none. The genre menu and the filter chip read it, and
     * switching category clears it.
     */
    public String searchQuery;
    /**
     * Set from computeItems' poster count. It switches updateLayout to 168 dp columns and 70 dp
     * rows.
     */
    public boolean compactMode;
    /**
     * Tag of the highlighted tile, 0 for none. Tiles whose key.tag equals it show as selected, and
     * SelectionClearTask resets it only if it still holds the same value.
     */
    public long selectedTag;
    /**
     * Key of the focused tile; DetailsShowTask compares it by identity to see whether focus
     * stayed.
     */
    public ItemKey focusedItem;
    /**
     * Loaded item for focusedItem, or null until the cache delivers it; applySnapshot drops it
     * together with the old cache.
     */
    public VodItem focusedVodItem;
    /** The items chosen together in the list, or null (SwitchTask3 20 clears it before a refresh). */
    public Object selection;
    /**
     * Reset in onViewCreated, so requestInitialFocus acts only once per bound view.
     */
    public boolean focusRequested;
    /**
     * Cleared once an ItemsUpdateTask restores the position. While it is set, selectCategory does
     * not ask for focus and isPlaying tries the categories first.
     */
    public boolean focusLocked;
    /**
     * Category whose first result should take tile focus. ItemsUpdateTask clears it, and switching
     * to a different category drops it.
     */
    public VodCategory restoreCategory;
    /**
     * This mode's scroll state, taken from savedStates at view creation; restoreScrollState
     * applies it once and then clears it.
     */
    public CatalogState savedState;
    public CatalogViews views;
    /** The screen's view while it stands (the fragment's rootView), as the catalog tasks read it. */
    public View contentView;

    /** True while the screen is attached to its activity and has its view. */
    public final boolean isReady() {
        return isAdded() && contentView != null;
    }

    public Boolean pendingFlag;
    public boolean hasPendingUpdate;
    public ViewGroup container;
    public ScrollController scrollController;
    /**
     * Lazily yields this screen's VodMode through currentMode.
     */
    public final SynchronizedLazyImpl lazyKey;
    public List<VodCategory> categories;
    /**
     * Unfiltered items of the shown category. Its selection is the full id list, while selectedIds
     * holds the filtered and sorted order.
     */
    public ListSnapshot snapshot;
    /**
     * Genres of the shown category for the filter menu, which offers them only when there are at
     * least two.
     */
    public List<String> filterList;
    /**
     * Filtered and sorted ids in grid order; keyAt, the counter and saved positions index into it.
     */
    public int[] selectedIds;
    /**
     * Cache of loaded VodItems by id, built for snapshot.items; applySnapshot replaces it whenever
     * that ItemSet changes.
     */
    public CacheOwner cache;
    /**
     * True from the start of a category or list load until its results are shown; setLoading keeps
     * the busy view in step.
     */
    public boolean loading;
    /**
     * Generation counters: each load step captures the value and drops its result if it has
     * changed. loadToken guards category lists and categoryToken guards item lists; onDestroyView
     * bumps both.
     */
    public final AtomicInteger loadToken;
    public final AtomicInteger categoryToken;
    /**
     * Registered in onViewCreated and unregistered in onDestroyView; on suspend it posts a
     * ReloadTask to the main handler.
     */
    public final LifecycleDispatcher.LifecycleListener lifecycleListener;

    public RecyclerOwner() {
        lazyKey = new SynchronizedLazyImpl<>(new ActionLambda(28, this));
        categories = EmptyList.INSTANCE;
        snapshot = ListSnapshot.EMPTY;
        filterList = EmptyList.INSTANCE;
        selectedIds = ItemSelection.EMPTY;
        // The cache must match snapshot.items, so it starts on the empty snapshot's set.
        cache = createCache(snapshot.items);
        loading = true;
        loadToken = new AtomicInteger();
        categoryToken = new AtomicInteger();
        lifecycleListener = new LifecycleDispatcher.LifecycleListener() {
            @Override
            public final void onSuspend() {
                TaskUtils.mainHandler.getValue().post(new ReloadTask(RecyclerOwner.this));
            }
        };
    }

    public static String sortKeyFor(VodCategory category) {
        VodCategory.Kind kind = category != null ? category.kind : null;
        // BY_KIND maps only ordinals 1 and 2 (to "upl" and "rate"). Other kinds read 0, and a null
        // category reads -1; both use the stored order, or "abc" when none is stored.
        int kindCase = kind == null ? -1 : KindCases.BY_KIND[kind.ordinal()];
        if (kindCase != 1) {
            if (kindCase != 2) {
                String stored = SettingsDefaults2.vodSortOrder.read();
                return stored == null ? "abc" : stored;
            }
            return "rate";
        }
        return "upl";
    }

    public static String sortLabel(String sortKey) {
        KotlinPair<String, Integer> match = null;
        for (KotlinPair<String, Integer> item : SORT_OPTIONS) {
            if (Objects2.equal(item.first, sortKey)) {
                match = item;
                break;
            }
        }
        // An unknown key falls back to the abc label, and resource 0 gives an empty label.
        int res = match != null ? match.second.intValue() : appnovatica.stbp.R.string.sort_order_abc;
        String label = res == 0 ? "" : BaseApplication.instance.getString(res);
        // Only the first character is title-cased: a label such as "newest first" becomes "Newest
        // first".
        if (label.length() > 0) {
            char first = label.charAt(0);
            label = StringBuilders.appendTail(new StringBuilder(),
                    Character.isLowerCase(first) ? kotlin.text.CharsKt.titlecase(first, Locale.getDefault()) : String.valueOf(first),
                    label, 1);
        }
        return label;
    }

    // Re-checks the visible tiles shortly after scrolling settles
    public static final void scheduleScroll(RecyclerOwner owner) {
        CatalogViews views = owner.views;
        if (views == null) {
            return;
        }
        // Pre-increment, so each posted task carries a number newer than any earlier one.
        int request = ++owner.requestCounter;
        View root = views.root;
        // Only a weak reference goes into the delayed task, so the 250 ms wait does not keep a
        // discarded root view alive.
        WeakReference reference = root != null ? new WeakReference<>(root) : null;
        TaskUtils.mainHandler.getValue().postDelayed(new ScrollSettleTask(reference, request, owner), 250L);
    }

    public static final void showMainScreen(RecyclerOwner owner) {
        FragmentActivity activity = owner.getHostActivity();
        if (activity == null) {
            return;
        }
        MainController controller = UiUtils.getMainComponent(activity);
        // The main controller counts only when it is added and has its view; otherwise a
        // MainScreenStarter is created for the activity.
        if (controller == null || !controller.isReady() || controller.contentView == null) {
            controller = null;
        }
        if (controller != null) {
            MainController.showHome(controller, null, 3);
            return;
        }
        new MainScreenStarter(activity, null, null, null, 30);
    }

    /**
     * Swaps in a new snapshot and filtered ids. The cache is rebuilt only when the ItemSet object
     * differs (identity, not equality), because cached items are tied to that set; the focused
     * item's loaded copy goes with it. Callers pass ItemSelection.EMPTY for no ids.
     */
    public static final void applySnapshot(RecyclerOwner owner, ListSnapshot snapshot, int[] selectedIds) {
        if (snapshot.items != owner.snapshot.items) {
            owner.cache.clear();
            owner.cache = owner.createCache(snapshot.items);
            owner.focusedVodItem = null;
        }
        owner.snapshot = snapshot;
        owner.selectedIds = selectedIds;
    }

    // Requests the items around the visible range that are not in any indexed entry
    public static final void prefetchVisibleItems(RecyclerOwner owner) {
        CatalogViews views = owner.views;
        if (views == null) {
            return;
        }
        DpadListController tiles = views.tileList;
        ItemSelection tileSelection = views.tileSelection;
        int[] ids = tileSelection.selection;
        ItemSet items = tileSelection.items;
        if (ids.length == 0 || items != owner.snapshot.items) {
            return;
        }
        // The margin is one row (span count, at least 1) on each side of the visible range.
        int margin = Math.max(1, tiles.spanCount);
        // Only entries without a string-table index need loading. The first such entry triggers
        // one prefetch for the whole window, and every path after it returns, so the loop never
        // looks at a second one.
        for (ItemEntry entry : items.entries) {
            SectionedIndexFile index = entry.index;
            if (index != null && index.hasStringTable()) {
                continue;
            }
            AttrValueRange range = tiles.getVisibleRange();
            if (range == null) {
                return;
            }
            // Worked example: visible positions 20..31 with 4 columns give 16..35, trimmed to the
            // id list's bounds; an empty window returns.
            int start = range.first - margin;
            int low = 0;
            if (start < 0) {
                start = 0;
            }
            int end = range.last + margin;
            int lastIndex = ids.length - 1;
            if (end > lastIndex) {
                end = lastIndex;
            }
            if (end < start) {
                return;
            }
            int focus = MathUtils.clamp(tiles.focusedPosition(), start, end);
            // Window positions are ordered by a DistanceComparator built on the focused position
            // clamped into the window, then mapped to ids.
            Iterable order = (Iterable) ListUtils.sortedWith(new IndexRange(start, end, 1), new DistanceComparator<>(focus));
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(order, 10));
            for (Number number : (Iterable<Number>) order) {
                list.add(Integer.valueOf(ids[number.intValue()]));
            }
            ArrayList missing = new ArrayList<>();
            int size = list.size();
            int k = 0;
            while (k < size) {
                Object o = list.get(k);
                k++;
                // Ids below looseStart belong to entries; loose items, which computeItems reads
                // from looseItems, are skipped.
                if (((Number) o).intValue() < items.looseStart) {
                    missing.add(o);
                }
            }
            int[] toLoad = ListUtils.toIntArray(missing);
            if (toLoad.length == 0) {
                return;
            }
            HashSet keep = new HashSet<>();
            // The keep set widens the window by 60 positions each way: 16..35 in a list of 100
            // becomes 0..95. It goes to the callback along with the ids to load.
            start -= 60;
            if (start >= 0) {
                low = start;
            }
            end += 60;
            int lastIndex2 = ids.length - 1;
            if (end > lastIndex2) {
                end = lastIndex2;
            }
            if (low <= end) {
                while (true) {
                    keep.add(ids[low]);
                    if (low == end) {
                        break;
                    }
                    low++;
                }
            }
            owner.cache.prefetch(toLoad, new ActionCallback2(15, keep));
            return;
        }
    }

    @Override
    public final boolean isSeekable() {
        // Seekable only while a category is chosen and its unfiltered list has items.
        return snapshot.selection.length > 0 && currentCategory != null;
    }

    /**
     * Handles a pick of a category row. A category with no items is selected, or opens the sort
     * and filter menu if it is already current. Exactly one item opens that item's details. With
     * several items, a menu opens only when the category dropdown preference is off. ShowMenuTask
     * is used when an item has a matching ancestor and DialogHelper kind 1 is enabled; otherwise
     * the providers menu opens.
     */
    public final void openCategory(VodCategory category) {
        FragmentActivity activity = getHostActivity();
        if (activity == null) {
            return;
        }
        SwitchAction2 playTask = new SwitchAction2(20, this);
        List<VodItem> items = category.items;
        if (items.isEmpty()) {
            if (category.equals(currentCategory)) {
                showSortFilterMenu();
            } else {
                selectCategory(category, false, false);
            }
            return;
        }
        if (items.size() == 1) {
            MediaDetailsMenus.showDetails(activity, ListUtils.first(items), null, playTask, ListMode.Catalog, null, 76);
            return;
        }
        // The preference is read once, default true, and then cached in ModeCache.
        Boolean cached = ModeCache.categoryDropdown;
        boolean categoryDropdown;
        if (cached != null) {
            categoryDropdown = cached;
        } else {
            categoryDropdown = Prefs.categoryDropdown.read(true);
            ModeCache.categoryDropdown = categoryDropdown;
        }
        if (!categoryDropdown) {
            for (VodItem item : items) {
                if (MediaDetailsMenus.anyAncestor(item, new IndexPredicate(22))) {
                    if (DialogHelper.isEnabled(1)) {
                        DialogHelper.runIfEnabled(1, new ShowMenuTask(activity, category, items, playTask, 2), activity);
                        return;
                    }
                    break;
                }
            }
            MediaDetailsMenus.showProvidersMenu(activity, category.label, items, playTask);
        }
    }

    /** The sort button's click (DialogClickHandler kind 2): the sort and filter menu. */
    public final void onClicked() {
        showSortFilterMenu();
    }

    @Override
    public final void showSortFilterMenu() {
        FragmentActivity activity = getHostActivity();
        if (activity == null) {
            return;
        }
        VodCategory category = currentCategory;
        if (category == null) {
            return;
        }
        // The genre section needs at least two genres; a single one is treated as no choice.
        List list = filterList.size() > 1 ? filterList : EmptyList.INSTANCE;
        OptionSheet menu = new OptionSheet(6, null,
                BaseApplication.instance.getString(appnovatica.stbp.R.string.vod_catalog_sort_filter), true);
        FilterTask task = new FilterTask(this, category, list, 9);
        String currentSort = sortKeyFor(category);
        OptionSheet.addOption$default(menu, BaseApplication.instance.getString(appnovatica.stbp.R.string.vod_catalog_reset), null, null,
                false, false, null, 110, null, null, null, null, false, null, null, false, null, null, null,
                new ResetClickTask(this, menu, task, 5), 491454);
        // Virtual categories get no sort section; the option matching sortKeyFor is shown checked.
        if (!category.isVirtual()) {
            menu.addSummary(BaseApplication.instance.getString(appnovatica.stbp.R.string.select_sort_order));
            for (KotlinPair<String, Integer> option : SORT_OPTIONS) {
                String key = option.first;
                int res = option.second.intValue();
                String label = res == 0 ? "" : BaseApplication.instance.getString(res);
                if (label.length() > 0) {
                    char first = label.charAt(0);
                    label = StringBuilders.appendTail(new StringBuilder(),
                            Character.isLowerCase(first) ? kotlin.text.CharsKt.titlecase(first, Locale.getDefault())
                            : String.valueOf(first), label, 1);
                }
                OptionSheet.addOption$default(menu, label, null, null, false, false, null, null, null, null, null,
                        currentSort.equals(key), currentSort.equals(key), null, null, false, null, null, null,
                        new SortClickTask(key, this, menu, task, 5), 488446);
            }
        }
        if (!((Collection) list).isEmpty()) {
            menu.addSummary(BaseApplication.instance.getString(appnovatica.stbp.R.string.vod_catalog_genre));
            // The unsorted entry clears the genre filter and is checked when none is set; each
            // genre entry is checked when it matches searchQuery.
            OptionSheet.addOption$default(menu, BaseApplication.instance.getString(appnovatica.stbp.R.string.category_by_unsorted), null,
                    null, false, false, null, null, null, null, null, searchQuery == null, false, null,
                    null, false, null, null, null, new ContextAction(this, null, menu, task, 3), 490494);
            for (String genre : (List<String>) list) {
                OptionSheet.addOption$default(menu, genre, null, null, false, false, null, null, null, null, null,
                        Objects2.same(genre, searchQuery), false, null, null, false, null, null, null,
                        new ContextAction(this, genre, menu, task, 3), 490494);
            }
        }
        menu.show(activity);
    }

    /**
     * Each cache is built for one ItemSet and reports loads back to this fragment through
     * CacheLoadedListener.
     */
    public final CacheOwner createCache(ItemSet items) {
        CacheOwner cacheOwner = new CacheOwner(new ItemSetFactory(2, items), new CacheWeightFunction(25), new CacheWeightFunction(28));
        cacheOwner.listener = new CacheLoadedListener(cacheOwner, 6, this);
        return cacheOwner;
    }

    // Refreshes visible tiles and the focused item details after items finished loading
    public final void onItemsLoaded(int[] ids) {
        CatalogViews views = this.views;
        if (views == null) {
            return;
        }
        RecyclerOwner owner = views.getOwner();
        DpadListController tiles = views.tileList;
        ItemSelection tileSelection = views.tileSelection;
        ItemSet items = tileSelection.items;
        // The ids refer to the snapshot's ItemSet, so a grid still showing an older set is left
        // alone.
        if (items != snapshot.items) {
            return;
        }
        HashSet changed = new HashSet<>(CollectionUtils.mapCapacity(ids.length));
        int i = 0;
        // The ids go into a set so each visible position can be looked up in constant time.
        for (int id : ids) {
            changed.add(id);
        }
        AttrValueRange range = tiles.getVisibleRange();
        if (range != null) {
            // This margin is wider than the prefetch margin: two rows plus 10 positions. So 4
            // columns give 18, and visible positions 20..31 become 2..49.
            int margin = Math.max(1, tiles.spanCount) * 2 + 10;
            int start = range.first - margin;
            if (start >= 0) {
                i = start;
            }
            int end = range.last + margin;
            int lastIndex = tileSelection.selection.length - 1;
            if (end > lastIndex) {
                end = lastIndex;
            }
            if (i <= end) {
                while (true) {
                    int id = tileSelection.selection[i];
                    if (changed.contains(id)) {
                        int entryIndex = items.entryIndex(id);
                        if (entryIndex >= 0) {
                            SectionedIndexFile index = items.entries.get(entryIndex).index;
                            // Only tiles drawn from a cached VodItem are redrawn. Tiles of entries
                            // with a string-table index draw from the index, and ids of loose
                            // items are not redrawn here.
                            if (index == null || !index.hasStringTable()) {
                                tiles.notifyItemChanged(i);
                            }
                        }
                    }
                    if (i == end) {
                        break;
                    }
                    i++;
                }
            }
        }
        ItemKey focused = this.focusedItem;
        if (focused != null) {
            int id = focused.id;
            // The details panel is filled once for the focused item when its load arrives, after
            // checking that focus has not moved.
            if (focusedVodItem == null && changed.contains(id)) {
                VodItem item = cache.getCached(id);
                if (item != null) {
                    ItemKey current = owner.focusedItem;
                    if (current == focused || Objects2.equal(current, focused)) {
                        owner.focusedVodItem = item;
                        // The panel, the poster and DeferredCall3 follow the same steps
                        // DetailsShowTask takes when the item is already loaded.
                        views.showDetails(focused, item);
                        owner.scrollController.showItem(item, null);
                        DeferredCall3 call = new DeferredCall3(owner, focused, item, views, 7);
                        TaskUtils.scheduleDelayed(1L, new ThunkRunner(item, 16, call));
                    }
                }
            }
        }
    }

    /**
     * Makes a category current and starts loading its items. Picking the current category again
     * does nothing unless force is set; a forced reload keeps the focused tile and may ask for
     * focus again. Switching clears the genre filter and the tile highlight. The first pick after
     * view creation is an exception: it keeps a query restored for the saved category.
     */
    public final void selectCategory(VodCategory category, boolean showLoader, boolean force) {
        boolean sameCategory = Objects2.equal(category, currentCategory);
        if (sameCategory && !force) {
            return;
        }
        CatalogViews views;
        DpadListController<ItemKey> tiles;
        ItemKey keepItem;
        if (sameCategory && (views = this.views) != null && (tiles = views.tileList) != null) {
            keepItem = tiles.getFocusedItem();
        } else {
            keepItem = null;
        }
        CatalogViews views2;
        View root;
        boolean requestFocus;
        // Focus is asked for again only on a reload of the same category, outside touch mode, and
        // while focusLocked is false.
        if (sameCategory && !focusLocked && (views2 = this.views) != null && (root = views2.root) != null && !root.isInTouchMode()) {
            requestFocus = true;
        } else {
            requestFocus = false;
        }
        if (!sameCategory) {
            if (currentCategory == null) {
                CatalogState saved = this.savedState;
                if (!Objects2.equal(saved != null ? saved.categoryKey : null, category.key)) {
                    searchQuery = null;
                }
            } else {
                searchQuery = null;
            }
            selectedTag = 0L;
            if (!Objects2.equal(restoreCategory, category)) {
                restoreCategory = null;
            }
        }
        currentCategory = category;
        // Remembered per mode so that the next instance reopens this category.
        lastCategoryKeys.put(currentMode(), category.key);
        CatalogViews views3 = this.views;
        if (views3 != null) {
            DpadListController<VodCategory> categoryList = views3.categoryList;
            categoryList.notifyItemsChanged();
            // In touch mode no focus marks the current category, so its row is selected
            // explicitly.
            if (views3.root.isInTouchMode()) {
                VodCategory current = views3.getOwner().currentCategory;
                if (current != null) {
                    categoryList.selectItem(current, null);
                }
            }
        }
        // The new token voids every task of earlier picks, including a pending CategoryResetTask
        // or ItemsUpdateTask.
        int token = categoryToken.incrementAndGet();
        setLoading(true);
        if (!sameCategory) {
            TaskUtils.mainHandler.getValue().postDelayed(new CategoryResetTask(token, this, category), 400L);
        }
        // showLoader delays the load by 200 ms instead of 1 ms.
        TaskUtils.scheduleDelayed((long) (showLoader ? 200 : 1), new LoadingTask(token, this, category, keepItem, requestFocus));
    }

    /**
     * Runs once per bound view and only outside touch mode. When there are no player controls, or
     * the host is ready (no requested header focus), tiles get focus first, then categories, then the tab.
     */
    public final boolean requestInitialFocus() {
        CatalogViews views = this.views;
        if (views != null && !focusRequested) {
            focusRequested = true;
            if (!views.root.isInTouchMode()) {
                PlayerControls controls = UriCryptoHelper.getWrappedContext(this);
                if ((controls == null || controls.isReady()) && !views.focusTiles() && !views.focusCategories()) {
                    PlayerControls controls2 = UriCryptoHelper.getWrappedContext(this);
                    if (controls2 != null) {
                        controls2.focusSelectedTab();
                    }
                }
            }
        }
        // Returns false only when there are no views and focus was not yet handed out; otherwise
        // true, even if no view took focus.
        return focusRequested;
    }

    // Filters and sorts the items of a category off the main thread, then posts the result
    public final void computeItems(int token, VodCategory category, ListSnapshot snapshot, ItemKey keepItem,
                                   boolean withGenres, boolean restorePosition) {
        String query = searchQuery;
        System.currentTimeMillis();
        // The filtered ids are built from the full snapshot with the category's sort key and the
        // genre query.
        int[] filtered = ListUtils2.filterByQuery(snapshot, sortKeyFor(category), query);
        ItemSet items = snapshot.items;
        List<ItemEntry> entries = items.entries;
        int looseStart = items.looseStart;
        List<VodItem> looseItems = items.looseItems;
        int[] selection = snapshot.selection;
        boolean compact;
        // compact is judged on the whole unfiltered list and ends true only when fewer than a
        // third of items count as having a poster. With ten items, three counted give 9 < 10, so
        // compact; four give 12 >= 10, so not compact. An empty list is never compact.
        if (selection.length != 0) {
            int length = selection.length;
            int idx = 0;
            int withPosters = 0;
            while (true) {
                compact = true;
                if (idx >= length) {
                    break;
                }
                int id = selection[idx];
                int entryIndex = items.entryIndex(id);
                Boolean hasPoster;
                if (entryIndex < 0) {
                    String poster = looseItems.get(id - looseStart).info.posterUrl;
                    hasPoster = !(poster == null || poster.length() == 0);
                } else {
                    SectionedIndexFile index = entries.get(entryIndex).index;
                    if (index != null) {
                        if (!index.hasStringTable()) {
                            index = null;
                        }
                        if (index != null) {
                            int local = id - items.offsets[entryIndex];
                            ByteBuffer buffer = index.buffer;
                            int tableOffset = index.shortTableOffset;
                            if (tableOffset >= 0 && local >= 0 && local < index.count) {
                                int position = local * 4 + tableOffset;
                                // Two equal ints, at local*4+tableOffset and at the next slot,
                                // count as no poster, and so does a slot outside the table.
                                // Entries without a string-table index give null, which counts as
                                // having a poster.
                                if (buffer.getInt(position) == buffer.getInt(position + 4)) {
                                    compact = false;
                                }
                            } else {
                                compact = false;
                            }
                            hasPoster = compact;
                        } else {
                            hasPoster = null;
                        }
                    } else {
                        hasPoster = null;
                    }
                }
                // Only a definite FALSE is left out of the count, so unknown items lean toward the
                // tile layout.
                if (!Objects2.equal(hasPoster, Boolean.FALSE)) {
                    withPosters++;
                }
                idx++;
            }
            if (withPosters * 3 >= selection.length) {
                compact = false;
            }
        } else {
            compact = false;
        }
        List genres;
        // Genres come from two places. For entry items, each item's bitmask is ORed per entry and
        // mapped bit by bit to that entry's tokens; loose items contribute their category names.
        if (withGenres) {
            int size = entries.size();
            long[] masks = new long[size];
            DistinctList.Builder builder = new DistinctList.Builder();
            for (int id : selection) {
                int entryIndex = items.entryIndex(id);
                if (entryIndex >= 0) {
                    masks[entryIndex] |= entries.get(entryIndex).packed.masks[items.localIndex(id, entryIndex)];
                } else {
                    List<String> itemGenres = looseItems.get(id - looseStart).info.getCategories();
                    if (itemGenres != null) {
                        for (String genre : itemGenres) {
                            builder.add(genre);
                        }
                    }
                }
            }
            for (int e = 0; e < size; e++) {
                String[] names = entries.get(e).packed.tokens;
                int length = names.length;
                for (int bit = 0; bit < length; bit++) {
                    // Bit b of an entry's mask selects tokens[b]; a mask of 0b101 adds tokens 0
                    // and 2.
                    if ((masks[e] & 1L << bit) != 0L) {
                        builder.add(names[bit]);
                    }
                }
            }
            // The collected names are sorted without regard to case.
            genres = ListUtils.sortedWith((Iterable) builder.entries.values(), String.CASE_INSENSITIVE_ORDER);
        } else {
            genres = EmptyList.INSTANCE;
        }
        // Posted to the main thread, which applies the result only if the token is still current.
        TaskUtils.mainHandler.getValue().post(new ItemsUpdateTask(token, this, category, snapshot, filtered,
                compact, withGenres, genres, restorePosition, keepItem));
    }

    /**
     * Clears the genre filter and, unless the category is virtual, stores abc as the sort order.
     * Focus leaves the filter chip first, because updateItems hides the chip once no filter is
     * shown.
     */
    public final void resetFilters() {
        searchQuery = null;
        VodCategory category = currentCategory;
        if (category == null || !category.isVirtual()) {
            SettingsDefaults2.vodSortOrder.write("abc");
        }
        CatalogViews views = this.views;
        if (views != null && views.filterChip.isFocused()) {
            views.focusTiles();
        }
        reloadItems();
    }

    /**
     * Key for a position of the filtered list, carrying the ItemSet's tag for that id; an
     * out-of-range position gives null.
     */
    public final ItemKey keyAt(int index) {
        int[] ids = this.selectedIds;
        if (index >= 0 && index < ids.length) {
            int id = ids[index];
            return new ItemKey(id, snapshot.items.tagOf(id));
        }
        return null;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        CatalogViews views = this.views;
        if (views != null) {
            View busy = views.busyView;
            if (busy != null) {
                busy.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Runs action with the VodItem for key, taken from the ItemSet or the cache when possible.
     * Otherwise the item is loaded, with a ResultHolder on the activity around the wait. Nothing
     * happens without an activity or views, or when the grid shows an ItemSet other than the
     * snapshot's.
     */
    public final void withItem(ItemKey key, KtFunction1<? super VodItem, UnitObject> action) {
        FragmentActivity activity = getHostActivity();
        if (activity == null) {
            return;
        }
        CatalogViews views = this.views;
        if (views == null) {
            return;
        }
        ItemSelection tileSelection = views.tileSelection;
        if (tileSelection == null) {
            return;
        }
        ItemSet items = tileSelection.items;
        if (items == snapshot.items) {
            int id = key.id;
            VodItem item = items.findItem(id);
            if (item == null) {
                item = cache.getCached(id);
            }
            if (item != null) {
                action.invoke(item);
                return;
            }
            ResultHolder holder = new ResultHolder(activity, 150L);
            cache.load(id, new DataLoadAction(holder, this, action, activity));
        }
    }

    @Override
    public final void onDestroyView() {
        // Called first so that this mode's scroll state is saved into savedStates while the views
        // still exist.
        onResume();
        LifecycleDispatcher.unregister(lifecycleListener);
        // Bumping both tokens makes every posted load task drop its result.
        loadToken.incrementAndGet();
        categoryToken.incrementAndGet();
        views = null;
        categories = EmptyList.INSTANCE;
        currentCategory = null;
        pendingCategory = null;
        snapshot = ListSnapshot.EMPTY;
        selectedIds = ItemSelection.EMPTY;
        cache.clear();
        filterList = EmptyList.INSTANCE;
        selectedTag = 0L;
        focusedItem = null;
        focusedVodItem = null;
        super.onDestroyView();
        // Cleared after the base teardown; the posted tasks check it so they stop working on a
        // dead view.
        contentView = null;
    }

    @Override
    public final boolean isMuted() {
        CatalogViews views = this.views;
        // Outside touch mode, with the tiles focused and the category list showing, this moves
        // focus to the categories and returns true when that worked. Otherwise it returns false
        // and nothing moves.
        return views != null && !views.root.isInTouchMode()
                && views.categoryRecycler.getVisibility() == View.VISIBLE
                && views.tileRecycler.hasFocus()
                && views.focusCategories();
    }

    @Override
    public final boolean isPaused() {
        // True while the filtered list has at least one id.
        return !(selectedIds.length == 0);
    }

    @Override
    public final void onPause() {
        // The fragment's own pause (no longer resumed) is the lifecycle's, not the pick list's.
        if (!isResumed()) {
            super.onPause();
            return;
        }
        FragmentActivity activity = getHostActivity();
        if (activity != null) {
            int[] ids = selectedIds;
            ItemSet items = snapshot.items;
            if (ids.length != 0) {
                // The picker lists each filtered id's title with its position, under the category
                // label.
                ItemPairList list = new ItemPairList(items, ids);
                VodCategory category = currentCategory;
                new FilteredList<>(list, category != null ? category.label : null, new PickTask(this, ids, items, 2)).show(activity);
            }
        }
    }

    @Override
    public final void onResume() {
        // The fragment's own resume (the page is resumed) goes on to BaseFragment's, as the lifecycle asks.
        if (isResumed()) {
            super.onResume();
        }
        CatalogViews views = this.views;
        if (views != null) {
            DpadListController<ItemKey> tiles = views.tileList;
            VodCategory category = pendingCategory;
            // Saved only for a finished, non-empty list of a shown category. TV mode records the
            // first visible position with its offset, and other modes the focused position. The id
            // count lets restoreScrollState reject a list whose size has changed.
            if (category != null && !loading && selectedIds.length != 0) {
                KotlinPair scroll = tiles.getFirstItemOffset();
                int position = ((Number) scroll.first).intValue();
                int offset = ((Number) scroll.second).intValue();
                VodMode mode = currentMode();
                String key = category.key;
                String query = searchQuery;
                int index = !views.tvMode ? tiles.focusedPosition() : position;
                savedStates.put(mode, new CatalogState(key, index, offset, query, selectedIds.length));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view;
        container = (ViewGroup) view.findViewById(NPFog.d(2137093098));
        scrollController = new ScrollController((ImageView) view.findViewById(NPFog.d(2137092889)),
                view.findViewById(NPFog.d(2137088921)), view.findViewById(NPFog.d(2137092888)));
        views = null;
        pendingFlag = null;
        focusRequested = false;
        focusLocked = false;
        CatalogState state = savedStates.get(currentMode());
        savedState = state;
        // The saved genre query is restored only when the saved state belongs to the category this
        // mode last showed.
        if (state != null && Objects2.equal(state.categoryKey, lastCategoryKeys.get(currentMode()))) {
            searchQuery = state.query;
        }
        // The attach, detach and layout hooks tie scroll restoring, scroll saving and relayout to
        // this view's life.
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, 0));
        ViewHooks.addAttachHook(view, new AttachHook(this));
        ViewHooks.addDetachHook(view, new DetachHook(this));
        ViewHooks.addLayoutHook(view, new LayoutHook(view, this));
        LifecycleDispatcher.register(lifecycleListener);
        AppServices.navigator.refresh();
        // Starts the category load that ends in CategoriesUpdateTask.
        loadCategories();
    }

    @Override
    public final int getCategoryBarHeight() {
        CatalogViews views = this.views;
        if (views != null) {
            // A height is reported only for a visible chip bar; otherwise the result is 0.
            if (!views.chipMode || views.categoryRecycler.getVisibility() != View.VISIBLE) {
                views = null;
            }
            if (views != null) {
                View bar = views.categoryRecycler;
                if (bar != null) {
                    return bar.getHeight();
                }
            }
        }
        return 0;
    }

    @Override
    public final boolean isPlaying() {
        CatalogViews views = this.views;
        // Tries focus targets in order and reports whether one took focus: the categories first
        // while focusLocked, then the tiles, the categories and the action row.
        return views != null && (focusLocked && views.focusCategories()
                || views.focusTiles() || views.focusCategories() || views.focusActionRow());
    }

    @Override
    public final String getScreenName() {
        // Mode ordinals 0 to 3 give movies, series, vod_fav and vod_all; any other ordinal calls
        // Failures.noWhenBranchMatched.
        int ordinal = currentMode().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return "vod_all";
                    }
                    Failures.noWhenBranchMatched();
                    return null;
                }
                return "vod_fav";
            }
            return "series";
        }
        return "movies";
    }

    @Override
    public final List<NamedCallback> getAudioTracks() {
        if (snapshot.selection.length == 0) {
            return EmptyList.INSTANCE;
        }
        VodCategory category = currentCategory;
        String sortKey = sortKeyFor(category);
        // The sort entry is left out for virtual categories and the default abc order, and the
        // genre entry appears only while a query is set; listOfNotNull drops the missing ones.
        NamedCallback sortEntry = category != null && category.isVirtual() || sortKey.equals("abc")
                ? null : new NamedCallback(sortLabel(sortKey), new LambdaTask(19, this));
        String query = searchQuery;
        return ArrayUtils.listOfNotNull(new NamedCallback[]{sortEntry,
                query != null ? new NamedCallback(DistinctList.canonical(query), new QueryChipTask(20, this)) : null});
    }

    @Override
    public final boolean shouldFocusOnResume() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return appnovatica.stbp.R.layout.vod_catalog_screen;
    }

    @Override
    public final boolean requestContentFocus() {
        return isPlaying();
    }

    @Override
    public final boolean isFullscreen() {
        return isMuted();
    }

    @Override
    public final MainController.Screen getMenuSection() {
        boolean enabled = BuildFlags.isTvMode;
        MainController.Screen section = MainController.Screen.VOD;
        // Only TV builds with the split menu preference on (default true) report Movies or Series;
        // everything else is VOD.
        if (enabled && Prefs.splitVodMenu.read(true)) {
            if (currentMode() == VodMode.Movies) {
                return MainController.Screen.Movies;
            }
            if (currentMode() == VodMode.Series) {
                return MainController.Screen.Series;
            }
        }
        return section;
    }

    /** Shows the current category's items again (after a menu changed them): reloadItems. */
    public final void refresh() {
        reloadItems();
    }

    public final void reloadItems() {
        VodCategory category = currentCategory;
        if (category == null) {
            return;
        }
        ListSnapshot current = snapshot;
        // Reuses the current token without bumping it, so a category switch made in the meantime
        // still voids this reload.
        int token = categoryToken.get();
        String query = searchQuery;
        TaskUtils.scheduleDelayed(1L, new LoadTask(current, this, category, query, token));
    }

    /**
     * Fixed for the fragment's life once the lazy value is computed.
     */
    public final VodMode currentMode() {
        return (VodMode) lazyKey.getValue();
    }

    public final void restoreScrollState() {
        CatalogViews views = this.views;
        if (views != null && !loading) {
            CatalogState state = this.savedState;
            if (state != null) {
                // Used up on the first try even if it does not match, so a stale state is never
                // applied later. It needs the same category key and the same id count: a state
                // saved with 120 ids is dropped when 118 remain.
                this.savedState = null;
                VodCategory category = pendingCategory;
                if (Objects2.equal(state.categoryKey, category != null ? category.key : null) && state.count == selectedIds.length) {
                    views.restoreScroll(state.position, state.offset);
                }
            }
        }
    }

    public final void loadCategories() {
        // Voids any category list still in flight.
        int token = loadToken.incrementAndGet();
        setLoading(true);
        TaskUtils.scheduleDelayed(1L, new LoadRunnable(this, token));
    }

    /**
     * Views and list controllers of one bound layout. Its layout choices are read once at
     * construction: chip bar or side list, compact width, TV, and inside the player or not.
     * tileSelection holds the ItemSet and ids the grid shows, and other code compares its items
     * with snapshot.items before trusting ids.
     */
    public final class CatalogViews {
        /**
         * 1 when two rows fit, 2 when they do not and the rows overflow, 3 when they do not but
         * all rows fit; updateLayout acts on focus only when this value changes.
         */
        public int layoutMode;
        public final View root;
        public final boolean chipMode;
        public final boolean compact;
        public final boolean tvMode;
        public final boolean inPlayer;
        public final View infoBar;
        /**
         * The details bar is shown only on non-TV layouts that have the info bar.
         */
        public final boolean showFilterBar;
        public final TextView titleView;
        public final TextView detailsView;
        public final TextView summaryView;
        public final View actionRow;
        public final View menuButton;
        public final TextView categoryTitle;
        public final TextView counterView;
        public final View busyView;
        public final TextView filterChip;
        public final IconView jumpButton;
        public final IconView sortButton;
        public final TextView emptyView;
        public final boolean showHint;
        /**
         * Minimum column width in px for the normal grid: 104 dp off TV, 132 dp on large TV
         * screens and 96 dp on other TVs.
         */
        public final int tileHeight;
        public final ItemSelection tileSelection;
        public final DpadListController<VodCategory> categoryList;
        public final RecyclerView categoryRecycler;
        public final DpadListController<ItemKey> tileList;
        public final RecyclerView tileRecycler;
        /**
         * Position last restored by restoreScroll, -1 before any.
         */
        public int focusIndex;
        /**
         * Where UP from the side category list goes (ActionTask3 kind 9): the action row's first
         * button, the menu button.
         */
        public View nextView;
        /** Whether UP from the category list goes to the action row; nothing in the tree sets it. */
        public boolean expanded;

        public CatalogViews(View root, boolean chipMode, boolean compact) {
            this.root = root;
            this.chipMode = chipMode;
            this.compact = compact;
            boolean tv = DeviceProfileProvider.currentUiConfig().tv;
            this.tvMode = tv;
            // Inside the player when player controls exist for this fragment.
            boolean embedded = UriCryptoHelper.getWrappedContext(RecyclerOwner.this) != null;
            this.inPlayer = embedded;
            this.infoBar = root.findViewById(NPFog.d(2137093074));
            boolean filterBar = infoBar != null && !tv;
            this.showFilterBar = filterBar;
            this.titleView = (TextView) root.findViewById(NPFog.d(2137093079));
            this.detailsView = (TextView) root.findViewById(NPFog.d(2137093073));
            this.summaryView = (TextView) root.findViewById(NPFog.d(2137093072));
            this.actionRow = root.findViewById(NPFog.d(2137093076));
            this.menuButton = root.findViewById(NPFog.d(2137093082));
            this.nextView = this.menuButton;
            this.categoryTitle = (TextView) root.findViewById(NPFog.d(2137093101));
            TextView counter;
            // Inside the player, the counter lives in the info bar, and only when that bar shows;
            // outside the player it is in the action row.
            if (embedded) {
                if (infoBar != null) {
                    counter = (TextView) infoBar.findViewById(appnovatica.stbp.R.id.vod_cat_counter);
                    if (counter == null || !filterBar) {
                        counter = null;
                    }
                } else {
                    counter = null;
                }
            } else {
                counter = (TextView) actionRow.findViewById(appnovatica.stbp.R.id.vod_cat_counter);
            }
            this.counterView = counter;
            this.busyView = root.findViewById(embedded ? appnovatica.stbp.R.id.vod_cat_busy : NPFog.d(2137093096));
            TextView chip = (TextView) root.findViewById(NPFog.d(2137093085));
            // When the layout has the first chip view, the spare vod_cat_chip is hidden; otherwise
            // that spare serves as the filter chip.
            if (chip != null) {
                root.findViewById(appnovatica.stbp.R.id.vod_cat_chip).setVisibility(View.GONE);
            } else {
                chip = (TextView) root.findViewById(appnovatica.stbp.R.id.vod_cat_chip);
            }
            this.filterChip = chip;
            this.jumpButton = (IconView) root.findViewById(NPFog.d(2137093097));
            this.sortButton = (IconView) root.findViewById(NPFog.d(2137093102));
            this.emptyView = (TextView) root.findViewById(NPFog.d(2137093078));
            this.showHint = filterBar && SettingsDefaults2.vodTileLabels.isSet();
            int tileDp = !tv ? 104 : ScreenSize.isLarge(RecyclerOwner.this.requireContext()) ? 132 : 96;
            this.tileHeight = UiUtils.dpToPx(tileDp);
            this.tileSelection = new ItemSelection(ListSnapshot.EMPTY.items, ItemSelection.EMPTY);
            if (infoBar != null) {
                infoBar.setVisibility(filterBar ? View.VISIBLE : View.GONE);
            }
            if (!filterBar) {
                // Without the details bar, the poster area is cleared once.
                scrollController.showPoster(null);
            }
            // The action row is hidden inside the player.
            actionRow.setVisibility(!embedded ? View.VISIBLE : View.GONE);
            if (counterView != null) {
                counterView.setVisibility(View.VISIBLE);
            }

            RecyclerView categoryView = (RecyclerView) root.findViewById(NPFog.d(2137093080));
            if (!chipMode) {
                ViewGroup.LayoutParams layoutParams = categoryView.getLayoutParams();
                // These are the same widths as the sidebar allowance in updateLayout, so both must
                // change together.
                layoutParams.width = UiUtils.dpToPx(compact ? 160 : 200);
                categoryView.setLayoutParams(layoutParams);
            }
            CategoryAdapter categoryAdapter = new CategoryAdapter();
            MenuSearchKeyListener detector = new MenuSearchKeyListener(this, RecyclerOwner.this);
            categoryList = new DpadListController<>(categoryView, categoryAdapter, null, detector,
                    new SwitchedTask(this, 9, RecyclerOwner.this), null, null, 0, new ItemSpacing(16), 0, 0, null, 7396);
            categoryRecycler = categoryList.recyclerView;
            categoryList.applyScrollSpeed(!chipMode ? 1 : 0, false);
            categoryList.wrapFocus = true;
            categoryList.keyHandler = new ActionTask3(this, 9, RecyclerOwner.this);

            tileList = new DpadListController<>((RecyclerView) root.findViewById(NPFog.d(2137093077)), new TileAdapter(), null,
                    new TileScroll(this), new SelectTask(this, 6, RecyclerOwner.this), new CallbackDispatcher(1, this),
                    new TileKeyHandler(9, this), 0, new TileBindHandler(12, this), 0, 0, tileSelection, 2436);
            tileRecycler = tileList.recyclerView;
            tileList.applyScrollSpeed(2, false);
            tileList.wrapFocus = true;
            tileList.keyHandler = new MultiActionFunction2(this, 4, RecyclerOwner.this);
            // The scroll and layout listeners keep the settle check and the grid layout in step
            // with the grid.
            tileRecycler.addOnScrollListener(new ScrollListener(RecyclerOwner.this));
            tileRecycler.addOnLayoutChangeListener(new LayoutChangeListener3(1, this));
            // Forced, because the grid has no width yet at construction.
            updateLayout(true);

            // Outside the player, the menu button shows only on TV or in touch mode.
            menuButton.setVisibility(!embedded && (tv || UiUtils.isViewTouchMode(root)) ? View.VISIBLE : View.GONE);
            menuButton.setOnClickListener(new ClickDispatcher(8, RecyclerOwner.this));
            jumpButton.setIcon(new IconRes(69));
            sortButton.setIcon(new IconRes(106));
            UiUtils.applyFocusAnimator(menuButton, jumpButton, sortButton, filterChip);
            KotlinPair[] tooltips = new KotlinPair[]{
                    new KotlinPair<>(jumpButton, Integer.valueOf(appnovatica.stbp.R.string.vod_catalog_jump)),
                    new KotlinPair<>(sortButton, Integer.valueOf(appnovatica.stbp.R.string.vod_catalog_sort_filter))};
            for (KotlinPair item : Arrays.asList(tooltips)) {
                IconView icon = (IconView) item.first;
                int res = ((Number) item.second).intValue();
                String text = res == 0 ? "" : BaseApplication.instance.getString(res);
                KeyEventsHost.Binder.bind(icon, text);
            }

            jumpButton.setOnClickListener(new ClickHandler(2, RecyclerOwner.this));
            sortButton.setOnClickListener(new DialogClickHandler(2, RecyclerOwner.this));

            Context context = this.root.getContext();
            int accent = UiUtils.getThemeColor(appnovatica.stbp.R.attr.bg_light, context);
            StateListDrawable chipBg = new StateListDrawable();
            // Focused and pressed chips are drawn opaque (alpha 255), selected and plain ones at
            // alpha 110.
            chipBg.addState(new int[]{android.R.attr.state_focused}, CardStatusViews.CardDrawables.createRoundedDrawable(18, accent, 255));
            chipBg.addState(new int[]{android.R.attr.state_pressed}, CardStatusViews.CardDrawables.createRoundedDrawable(18, accent, 255));
            chipBg.addState(new int[]{android.R.attr.state_selected}, CardStatusViews.CardDrawables.createRoundedDrawable(18, accent, 110));
            chipBg.addState(new int[0], CardStatusViews.CardDrawables.createRoundedDrawable(18, accent, 110));
            filterChip.setBackground(chipBg);
            filterChip.setOnClickListener(new ClickDispatcher5(4, RecyclerOwner.this));

            RecyclerOwner owner = RecyclerOwner.this;
            for (View view : Arrays.asList(new View[]{menuButton, filterChip, jumpButton, sortButton})) {
                view.setOnKeyListener(new ActionKeyListener(view, this, owner));
            }

            // Keep the action row clear of a visible side panel of the main screen
            if (!showFilterBar) {
                if (RecyclerOwner.this.getParentFragment() instanceof MainController) {
                    Activity activity = RecyclerOwner.this.getHostActivity();
                    if (activity != null) {
                        View sidebar = activity.findViewById(NPFog.d(2137089077));
                        if (sidebar != null) {
                            if (sidebar.getVisibility() != View.VISIBLE) {
                                sidebar = null;
                            }
                            if (sidebar != null) {
                                View row = this.actionRow;
                                int paddingLeft = row.getPaddingLeft();
                                int paddingTop = this.actionRow.getPaddingTop();
                                int paddingRight = this.actionRow.getPaddingRight();
                                // Right padding becomes at least the sidebar width plus 12 dp, and
                                // an unmeasured sidebar counts as 64 dp. A 200 px sidebar at 2x
                                // density gives 224 px.
                                int width = sidebar.getWidth() > 0 ? sidebar.getWidth() : UiUtils.dpToPx(64);
                                row.setPadding(paddingLeft, paddingTop, Math.max(paddingRight, UiUtils.dpToPx(12) + width),
                                        this.actionRow.getPaddingBottom());
                            }
                        }
                    }
                }
            }
            focusIndex = -1;
        }

        // Returns the visible action row button at the given offset from the view
        public final View neighbor(int offset, View view) {
            List<View> candidates = Arrays.asList(new View[]{menuButton, filterChip, jumpButton, sortButton});
            ArrayList list = new ArrayList<>();
            for (View candidate : candidates) {
                if (candidate.getVisibility() == View.VISIBLE && candidate.getParent() == actionRow) {
                    list.add(candidate);
                }
            }
            // Only visible buttons inside the action row count. With menu, chip and sort visible,
            // offset 1 from the chip gives sort. A view not in the list has index -1, so offset 1
            // gives the first button, and going past either end gives null.
            return (View) ListUtils.getOrNull(list.indexOf(view) + offset, list);
        }

        /**
         * Fills the title, meta line and summary. With no loaded item but a key of an indexed
         * entry, everything comes from the entry's packed table and the summary is cleared. A
         * loose id without an item leaves the panel as it was. Otherwise the VodItem, or null,
         * drives all three fields.
         */
        public final void showDetails(ItemKey key, VodItem item) {
            TextView summary = summaryView;
            View root = this.root;
            TextView details = this.detailsView;
            TextView title = this.titleView;
            String empty = "";
            if (item == null && key != null) {
                int id = key.id;
                ItemSet items = tileSelection.items;
                int entryIndex = items.entryIndex(id);
                if (entryIndex >= 0) {
                    ItemEntry entry = items.entries.get(entryIndex);
                    int local = items.localIndex(id, entryIndex);
                    if (title != null) {
                        title.setText(VodCardViewHolder.CardText.episodeLabel(entry.packed, local));
                    }
                    if (details != null) {
                        Resources resources = root.getResources();
                        PackedTable table = entry.packed;
                        SectionedIndexFile index = entry.index;
                        ContentGroup type = ContentGroup.values()[table.kinds[local]];
                        String[] genreNames = table.tokens;
                        // A duration exists only for the Show kind with an index; it is stored in
                        // minutes and converted to seconds for formatting.
                        int minutes = type == ContentGroup.Show && index != null ? index.getShortValue(local) : 0;
                        long mask = table.masks[local];
                        ArrayList list = new ArrayList<>();
                        if (mask != 0L) {
                            int length = genreNames.length;
                            for (int bit = 0; bit < length; bit++) {
                                if ((mask & 1L << bit) != 0L) {
                                    String genre = genreNames[bit];
                                    // Hidden genres and blank names are left out, and the rest are
                                    // canonicalised.
                                    if (((Set) GenreFilters.hidden.getValue()).contains(genre)) {
                                        genre = null;
                                    }
                                    if (genre != null) {
                                        String trimmed = AppUtils.trimToNull(genre);
                                        if (trimmed != null) {
                                            list.add(DistinctList.canonical(trimmed));
                                        }
                                    }
                                }
                            }
                        }
                        int labelIndex = table.slot(local);
                        if (labelIndex >= 0) {
                            String label = kotlin.collections.ArraysKt.getOrNull(table.labels, labelIndex);
                            if (label != null) {
                                String trimmed = AppUtils.trimToNull(label);
                                if (trimmed != null) {
                                    list.add(trimmed);
                                }
                            }
                        }
                        short year = table.years[local];
                        String yearText = year > 0 ? String.valueOf((int) year) : null;
                        int age;
                        // Emphasized rows show as 18+. Otherwise the age comes from the index's
                        // byte table as 0..255, with 0 meaning none.
                        if (table.isEmphasized(local)) {
                            age = 18;
                        } else if (index != null) {
                            int ageOffset = index.byteTableOffset;
                            if (ageOffset >= 0 && local >= 0 && local < index.count) {
                                age = index.buffer.get(ageOffset + local) & 0xff;
                            } else {
                                age = 0;
                            }
                        } else {
                            age = 0;
                        }
                        String ageText = age > 0 ? NumberText.withSuffix(age, "+") : null;
                        String durationText = minutes >= 1 ? DateFormats.formatOffsetDuration(resources, minutes * 60) : null;
                        float rating = table.ratings[local];
                        // Ratings of 1.0 or less are not shown.
                        String ratingText = rating > 1.0F
                                ? TextConcat.of("\u2605 ", VodCardViewHolder.ratingFormat.format(rating)) : null;
                        if (list.isEmpty()) {
                            list = null;
                        }
                        // Missing parts are dropped and the rest are joined with three spaces,
                        // such as a year, "16+" and a rating.
                        details.setText(ListUtils.joinToString(ArrayUtils.listOfNotNull(new String[]{yearText, ageText,
                                durationText, ratingText,
                                list != null ? ListUtils.joinToString(list, " \u00b7 ", null, null, null, 62) : null}),
                                "   ", null, null, null, 62));
                    }
                    if (summary != null) {
                        summary.setText("");
                    }
                }
            } else {
                if (title != null) {
                    String text;
                    if (item != null) {
                        text = VodCardViewHolder.CardText.buildTitle(item);
                        if (text == null) {
                            text = "";
                        }
                    } else {
                        text = "";
                    }
                    title.setText(text);
                }
                if (details != null) {
                    details.setText(VodCardViewHolder.CardText.buildMetaLine(item, root.getResources()));
                }
                if (summary != null) {
                    ProgramEntry info;
                    String text;
                    if (item != null && (info = item.info) != null) {
                        text = info.getSummary();
                    } else {
                        text = null;
                    }
                    String trimmed = AppUtils.trimToNull(text);
                    summary.setText(trimmed != null ? trimmed : empty);
                }
            }
        }

        public final void updateCounter(int position, int total) {
            TextView counter = this.counterView;
            if (counter != null) {
                // Empty when there are no items; TV shows only the total. Elsewhere, position 4 of
                // 30 shows 5 and 30 joined by " / ".
                counter.setText(total <= 0 ? "" : !tvMode && position >= 0
                        ? DispatchAdapter.concatMiddle(position + 1, total, " / ") : String.valueOf(total));
            }
        }

        /** The tile list's selection moved from previous to position: the counter follows it. */
        public final void onRange(int previous, int position) {
            updateCounter(position, RecyclerOwner.this.selectedIds.length);
        }

        /**
         * Tracks the focused tile, but only where the details bar is shown; a repeated key is
         * ignored unless force is set. The item comes from the ItemSet or, for the current
         * snapshot, from the cache. DetailsShowTask checks 350 ms later whether focus stayed and
         * loads what is missing.
         */
        public final void onItemFocused(ItemKey key, boolean force) {
            if (!showFilterBar) {
                return;
            }
            RecyclerOwner owner = RecyclerOwner.this;
            if (owner.isReady() && owner.contentView != null && owner.views == this
                    && (!Objects2.equal(key, owner.focusedItem) || force)) {
                ItemSelection selection = this.tileSelection;
                ItemSet items = selection.items;
                VodItem item;
                if (key != null) {
                    int id = key.id;
                    item = items.findItem(id);
                    if (item == null) {
                        if (items == owner.snapshot.items) {
                            item = owner.cache.getCached(id);
                        } else {
                            item = null;
                        }
                    }
                } else {
                    item = null;
                }
                owner.focusedItem = key;
                owner.focusedVodItem = item;
                showDetails(key, item);
                // Without a loaded item, the poster comes from the entry index's string for this
                // position; loose ids and entries without an index get null.
                if (item == null && key != null) {
                    int id = key.id;
                    ScrollController controller = owner.scrollController;
                    ItemSet current = selection.items;
                    int entryIndex = current.entryIndex(id);
                    String image;
                    SectionedIndexFile index;
                    if (entryIndex >= 0 && (index = current.entries.get(entryIndex).index) != null) {
                        image = index.getString(current.localIndex(id, entryIndex));
                    } else {
                        image = null;
                    }
                    controller.showPoster(image);
                } else {
                    owner.scrollController.showItem(item, null);
                }
                if (key != null) {
                    View root = this.root;
                    // A weak reference keeps the delayed check from holding a discarded view.
                    WeakReference reference = root != null ? new WeakReference<>(root) : null;
                    TaskUtils.mainHandler.getValue().postDelayed(
                            new DetailsShowTask(reference, owner, key, this), 350L);
                }
            }
        }

        // Picks the column count and edge padding of the tile grid for the available size
        public final void updateLayout(boolean force) {
            View grid = this.tileRecycler;
            int width = grid.getWidth();
            RecyclerOwner owner = RecyclerOwner.this;
            int mode = 1;
            if (width <= 0 || force) {
                View content = owner.contentView;
                if (content == null) {
                    return;
                }
                int total = content.getWidth();
                int sidebar;
                if (!chipMode && owner.categories.size() > 1) {
                    sidebar = UiUtils.dpToPx(compact ? 160 : 200);
                } else {
                    sidebar = 0;
                }
                // Before the grid is measured, the width is the content width minus the side
                // category list, which shows only with two or more categories.
                width = total - sidebar;
            }
            int available = width - grid.getPaddingLeft() - grid.getPaddingRight();
            if (available > 0) {
                // Worked example: 1200 px available and 208 px tiles give 5 columns, and rows are
                // 1200/5*1.5 = 360 px plus 6 dp. Compact mode uses 168 dp columns (at least 1) and
                // 70 dp rows.
                int columns = owner.compactMode
                        ? Math.max(1, available / UiUtils.dpToPx(168))
                        : Math.max(2, available / tileHeight);
                DpadListController<ItemKey> tiles = this.tileList;
                tiles.setSpanCount(columns);
                int rows = (owner.selectedIds.length + columns - 1) / columns;
                int rowHeight = owner.compactMode
                        ? UiUtils.dpToPx(70)
                        : (int) (available / columns * 1.5F) + UiUtils.dpToPx(6);
                int height = grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom();
                // Two rows must fit for the grid to count as roomy. With 372 px rows and 700 px of
                // height they do not, and 30 ids in 6 rows overflow, so the mode is 2.
                boolean roomy = height >= rowHeight * 2;
                boolean overflow = rows * rowHeight > height;
                if (!roomy) {
                    mode = overflow ? 2 : 3;
                }
                // Focus handling changes only when a measured grid changes mode.
                if (grid.getHeight() > 0 && mode != layoutMode) {
                    layoutMode = mode;
                    if (roomy) {
                        // Roomy grids drop any pending focus move; the others call moveFocusTo
                        // with the top padding and the overflow flag.
                        tiles.resetPendingFocus();
                    } else {
                        tiles.moveFocusTo(grid.getPaddingTop(), 0, overflow);
                    }
                }
                View bar = this.infoBar;
                if (bar != null) {
                    // The info bar keeps 36% of the width free at its end.
                    int endPadding = (int) (width * 0.36F);
                    if (bar.getPaddingEnd() != endPadding) {
                        bar.setPaddingRelative(bar.getPaddingStart(), bar.getPaddingTop(), endPadding, bar.getPaddingBottom());
                    }
                }
            }
        }

        public final boolean focusActionRow() {
            if (!inPlayer) {
                View found = null;
                // The first visible of the jump, sort and menu buttons takes focus; inside the
                // player there is no action row to focus.
                for (View view : Arrays.asList(new View[]{jumpButton, sortButton, menuButton})) {
                    if (view.getVisibility() == View.VISIBLE) {
                        found = view;
                        break;
                    }
                }
                return found != null && found.requestFocus();
            }
            return false;
        }

        public final boolean focusCategories() {
            if (categoryRecycler.getVisibility() == View.VISIBLE) {
                VodCategory current = RecyclerOwner.this.currentCategory;
                DpadListController<VodCategory> list = this.categoryList;
                // The current category is selected first so focus lands on it.
                if (current != null) {
                    list.selectItem(current, null);
                }
                return list.requestFocusOnSelection();
            }
            return false;
        }

        public final boolean focusTiles() {
            DpadListController tiles = this.tileList;
            // Fails for an empty grid.
            return tiles.items.size() > 0 && tiles.requestFocusOnSelection();
        }

        public final void restoreScroll(int position, int offset) {
            // A position outside the filtered list is ignored.
            if (position >= 0 && position < RecyclerOwner.this.selectedIds.length) {
                focusIndex = position;
                DpadListController<ItemKey> tiles = this.tileList;
                // TV restores the exact pixel offset of the first visible row; other modes only
                // bring the position into view.
                if (tvMode) {
                    tiles.scrollToPositionWithOffset(position, offset);
                    return;
                }
                tiles.scrollToPosition(position);
            }
        }

        public final void updateCategories() {
            RecyclerOwner owner = RecyclerOwner.this;
            // The category list shows only with two or more categories; the layout is redone
            // because the sidebar width depends on it.
            boolean visible = owner.categories.size() > 1;
            categoryRecycler.setVisibility(visible ? View.VISIBLE : View.GONE);
            List<VodCategory> list = owner.categories;
            DpadListController<VodCategory> controller = this.categoryList;
            if (controller.isSameContent(list)) {
                controller.notifyItemsChanged();
            } else {
                controller.submitList(owner.categories, false);
            }
            if (visible) {
                VodCategory current = owner.currentCategory;
                if (current != null) {
                    controller.selectItem(current, null);
                }
            }
            updateLayout(false);
        }

        /**
         * Redraws everything that depends on the filtered ids: header title, tiles, empty message,
         * buttons, filter chip, details and counter. Animated updates diff against the current
         * tiles. Otherwise the list is replaced and keepItem is reselected, or the grid goes to
         * the top.
         */
        public final void updateItems(ItemKey keepItem, boolean animate) {
            View grid = this.tileRecycler;
            updateLayout(grid.getWidth() <= 0);
            RecyclerOwner owner = RecyclerOwner.this;
            VodCategory category = owner.currentCategory;
            String title;
            // The header shows the category label only beside a side list of two or more
            // categories; otherwise it shows a title for the mode.
            if (!chipMode && owner.categories.size() >= 2 && category != null) {
                title = category.label;
            } else {
                int ordinal = owner.currentMode().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                Failures.noWhenBranchMatched();
                                return;
                            }
                            title = ContentGroup.allTitle();
                        } else {
                            title = BaseApplication.instance.getString(appnovatica.stbp.R.string.category_by_favorite);
                        }
                    } else {
                        title = ContentGroup.seriesTitle();
                    }
                } else {
                    title = ContentGroup.moviesTitle();
                }
            }
            categoryTitle.setText(title);
            boolean hadFocus = grid.hasFocus();
            ItemSelection selection = new ItemSelection(owner.snapshot.items, owner.selectedIds);
            DpadListController tiles = this.tileList;
            if (animate && tiles.items.size() > 0) {
                tiles.submitDiff(selection);
            } else {
                tiles.submitList(selection, false);
                // keepItem is reselected when it is in the new list; otherwise the grid scrolls to
                // the top.
                if (keepItem == null || tiles.selectItem(keepItem, null) == null) {
                    tiles.scrollToPosition(0);
                }
            }
            ItemSelection current = this.tileSelection;
            ItemSet newItems = selection.items;
            if (current.items != newItems) {
                int[] ids = selection.selection;
                if (current.selection.length == ids.length) {
                    current.items = newItems;
                    current.selection = ids;
                }
            }
            TextView empty = this.emptyView;
            // The empty message waits until loading ends.
            empty.setVisibility(owner.selectedIds.length == 0 && !owner.loading ? View.VISIBLE : View.GONE);
            if (empty.getVisibility() == View.VISIBLE) {
                int res = owner.currentMode() == VodMode.Favorites
                        ? appnovatica.stbp.R.string.vod_catalog_favorites_empty
                        : appnovatica.stbp.R.string.vod_catalog_empty;
                empty.setText(BaseApplication.instance.getString(res));
            }
            // An empty grid must not take focus.
            grid.setFocusable(!(owner.selectedIds.length == 0));
            // When the grid had focus and lost all its tiles, focus goes to the categories, else
            // to the player's tab, else to the action row.
            if (hadFocus && owner.selectedIds.length == 0 && !owner.loading && !focusCategories()) {
                PlayerControls controls = UriCryptoHelper.getWrappedContext(owner);
                if (controls != null) {
                    controls.focusSelectedTab();
                } else {
                    focusActionRow();
                }
            }
            // Jump needs filtered ids, while sort and filter need items in the category even when
            // the filter leaves none.
            jumpButton.setVisibility(owner.selectedIds.length == 0 ? View.GONE : View.VISIBLE);
            sortButton.setVisibility(owner.snapshot.selection.length > 0 ? View.VISIBLE : View.GONE);
            VodCategory shown = owner.currentCategory;
            String sortKey = RecyclerOwner.sortKeyFor(shown);
            // The chip names a non-default sort and the genre filter, joined by " · " and followed
            // by a close mark. It hides inside the player or for an empty category.
            String sortText = shown != null && shown.isVirtual() || sortKey.equals("abc") ? null : RecyclerOwner.sortLabel(sortKey);
            String query = owner.searchQuery;
            Collection parts = ArrayUtils.listOfNotNull(new String[]{sortText,
                    query != null ? DistinctList.canonical(query) : null});
            TextView chip = this.filterChip;
            chip.setVisibility(!inPlayer && !parts.isEmpty() && owner.snapshot.selection.length > 0 ? View.VISIBLE : View.GONE);
            if (!parts.isEmpty()) {
                chip.setText(ListUtils.joinToString(parts, " \u00b7 ", null, null, null, 62).concat("  \u2715"));
            }
            ItemKey focused = (ItemKey) tiles.getFocusedItem();
            if (focused == null) {
                // With nothing focused, the details show the first item.
                focused = owner.keyAt(0);
            }
            onItemFocused(focused, true);
            // Passes -1 (total only) when nothing is focused.
            updateCounter(focused == null ? -1 : Math.max(0, tiles.focusedPosition()), owner.selectedIds.length);
            // Tiles now on screen get the settle check after its delay.
            RecyclerOwner.scheduleScroll(owner);
        }

        public final class CategoryAdapter extends LayoutAdapter {
            public CategoryAdapter() {
                super(CatalogViews.this.chipMode ? appnovatica.stbp.R.layout.vod_catalog_chip
                        : appnovatica.stbp.R.layout.vod_catalog_category, new ChoiceCallback(12, CatalogViews.this));
            }

            @Override
            public final void bind(RecyclerView.ViewHolder holder, Object item) {
                CategoryHolder categoryHolder = (CategoryHolder) holder;
                VodCategory category = (VodCategory) item;
                CatalogViews views = CatalogViews.this;
                RecyclerOwner owner = views.getOwner();
                // The selected styling compares with currentCategory, so notifyItemsChanged after
                // a pick restyles the rows.
                boolean selected = Objects2.equal(category, owner.currentCategory);
                TextView label = categoryHolder.label;
                List<VodItem> items = category.items;
                label.setText(category.label);
                categoryHolder.itemView.setSelected(selected);
                label.setTextColor(UiUtils.getThemeColor(selected ? appnovatica.stbp.R.attr.fg_highlight
                        : appnovatica.stbp.R.attr.fg_normal, categoryHolder.itemView.getContext()));
                label.setTypeface(UiUtils.getTypeface(selected));
                // Dimmed when every item of the category matches the library check
                float alpha;
                if (!items.isEmpty()) {
                    alpha = 0.4F;
                    for (VodItem vod : items) {
                        if (!AppServices.navigator.isAvailable(vod)) {
                            alpha = 1.0F;
                            break;
                        }
                    }
                } else {
                    alpha = 1.0F;
                }
                label.setAlpha(alpha);
                // Listeners are set on every bind because holders are reused for other categories.
                categoryHolder.itemView.setOnClickListener(new CategoryClickTask(views, category, owner));
                categoryHolder.itemView.setOnLongClickListener(new LongClickHandler5(owner, category, 0));
            }
        }

        public final class CategoryHolder extends RecyclerView.ViewHolder {
            public final TextView label;

            public CategoryHolder(View itemView) {
                super(itemView);
                label = (TextView) itemView.findViewById(NPFog.d(2137093103));
                // Chips get a rounded background with alpha 255 when focused or pressed, 110 when
                // selected and 56 otherwise; list rows use the shared selector.
                if (CatalogViews.this.chipMode) {
                    int accent = UiUtils.getThemeColor(appnovatica.stbp.R.attr.bg_light, itemView.getContext());
                    StateListDrawable background = new StateListDrawable();
                    background.addState(new int[]{android.R.attr.state_focused}, CardStatusViews.CardDrawables.createRoundedDrawable(20, accent, 255));
                    background.addState(new int[]{android.R.attr.state_pressed}, CardStatusViews.CardDrawables.createRoundedDrawable(20, accent, 255));
                    background.addState(new int[]{android.R.attr.state_selected}, CardStatusViews.CardDrawables.createRoundedDrawable(20, accent, 110));
                    background.addState(new int[0], CardStatusViews.CardDrawables.createRoundedDrawable(20, accent, 56));
                    label.setBackground(background);
                    return;
                }
                itemView.setBackground(CardStatusViews.CardDrawables.createSelectorDrawable(itemView.getContext()));
            }
        }

        public final class TileAdapter extends LayoutAdapter {
            public TileAdapter() {
                super(appnovatica.stbp.R.layout.vod_catalog_tile, new CatalogTileFactory(10, CatalogViews.this));
            }

            @Override
            public final void bind(RecyclerView.ViewHolder holder, Object item) {
                VodCardViewHolder card = (VodCardViewHolder) holder;
                ItemKey key = (ItemKey) item;
                CatalogViews views = CatalogViews.this;
                ItemSet items = views.tileSelection.items;
                int id = key.id;
                RecyclerOwner owner = views.getOwner();
                // Cached items are trusted only while the grid shows the snapshot's ItemSet.
                VodItem vod = items == owner.snapshot.items ? owner.cache.getCached(id) : null;
                boolean compact = owner.compactMode;
                boolean showHint = views.showHint;
                CardStatusViews status = card.cardActions;
                int entryIndex = items.entryIndex(id);
                // A tile is drawn one of three ways. A loose id draws from its VodItem, cached or
                // from the set. An entry without a string-table index draws from a cached VodItem.
                // Otherwise the tile comes from the packed table, with the index's poster string
                // when there is one. A loose id with no item leaves the card as it was.
                if (entryIndex < 0) {
                    if (vod != null || (vod = items.findItem(id)) != null) {
                        card.bindContent(vod.info.posterUrl, VodCardViewHolder.CardText.buildTitle(vod), vod.info.rating,
                                compact, showHint, new SwitchAction2(24, vod));
                        status.bindEntry(vod);
                    }
                } else {
                    ItemEntry entry = items.entries.get(entryIndex);
                    SectionedIndexFile index = entry.index;
                    if (index == null || !index.hasStringTable()) {
                        index = null;
                    }
                    if (index == null && vod != null) {
                        card.bindContent(vod.info.posterUrl, VodCardViewHolder.CardText.buildTitle(vod), vod.info.rating,
                                compact, showHint, new SwitchAction2(24, vod));
                        status.bindEntry(vod);
                    } else {
                        int local = items.localIndex(id, entryIndex);
                        PackedTable table = entry.packed;
                        String poster = index != null ? index.getString(local) : null;
                        card.bindContent(poster, VodCardViewHolder.CardText.episodeLabel(table, local), table.ratings[local],
                                compact, showHint, new EntryDetailsProvider(entry, local));
                        // Progress comes from the navigator's state for this entry row.
                        status.bindProgress(AppServices.navigator.entryState(entry, local), new PosterBindCallback(card, entry, local));
                    }
                }
                View itemView = card.itemView;
                long tag = owner.selectedTag;
                // Highlighted only while selectedTag is nonzero and equals this key's tag.
                itemView.setSelected(tag != 0L && key.tag == tag);
                card.itemView.setOnClickListener(new TileClickDispatcher(owner, 2, key));
                card.itemView.setOnLongClickListener(new LongClickHandler(owner, 2, key));
            }

            /**
             * Partial refresh: only the status views and the highlight change, while the poster
             * and title stay.
             */
            @Override
            public final void rebind(RecyclerView.ViewHolder holder, Object item) {
                VodCardViewHolder card = (VodCardViewHolder) holder;
                ItemKey key = (ItemKey) item;
                CatalogViews views = CatalogViews.this;
                ItemSet items = views.tileSelection.items;
                int id = key.id;
                RecyclerOwner owner = views.getOwner();
                VodItem vod = items == owner.snapshot.items ? owner.cache.getCached(id) : null;
                CardStatusViews status = card.cardActions;
                int entryIndex = items.entryIndex(id);
                if (entryIndex < 0) {
                    if (vod == null) {
                        vod = items.findItem(id);
                        if (vod != null) {
                            status.bindEntry(vod);
                        }
                    } else {
                        status.bindEntry(vod);
                    }
                } else {
                    ItemEntry entry = items.entries.get(entryIndex);
                    if (vod != null) {
                        SectionedIndexFile index = entry.index;
                        if (index == null || !index.hasStringTable()) {
                            status.bindEntry(vod);
                            long tag = owner.selectedTag;
                            card.itemView.setSelected(tag != 0L && key.tag == tag);
                            return;
                        }
                    }
                    int local = items.localIndex(id, entryIndex);
                    status.bindProgress(AppServices.navigator.entryState(entry, local), new PosterRebindCallback(card, entry, local));
                }
                long tag = owner.selectedTag;
                card.itemView.setSelected(tag != 0L && key.tag == tag);
            }

            @Override
            public final void recycle(RecyclerView.ViewHolder holder) {
                // Releases the poster's image request as the holder is recycled.
                BitmapConfigs.requestManagerOf(((VodCardViewHolder) holder).poster).dispose();
            }
        }

        final RecyclerOwner getOwner() {
            return RecyclerOwner.this;
        }
    }

    /**
     * Switch table from a kind's ordinal to a case in sortKeyFor; ordinals other than 1 and 2 stay
     * 0 and take the default branch.
     */
    public static final class KindCases {
        public static final int[] BY_KIND;

        static {
            int[] cases = new int[VodCategory.Kind.values().length];
            cases[1] = 1;
            cases[2] = 2;
            BY_KIND = cases;
        }
    }

    /** On attach: the saved scroll position comes back (restoreScrollState). */
    public static final class AttachHook implements Runnable {
        public final RecyclerOwner owner;

        public AttachHook(RecyclerOwner owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.restoreScrollState();
        }
    }

    /** On detach: the scroll position is saved while the views still stand (onResume saves it). */
    public static final class DetachHook implements Runnable {
        public final RecyclerOwner owner;

        public DetachHook(RecyclerOwner owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.onResume();
        }
    }

    /** On a new layout of the screen's view: its catalog views lay out again for the new size. */
    public static final class LayoutHook implements Runnable {
        public final View view;
        public final RecyclerOwner owner;

        public LayoutHook(View view, RecyclerOwner owner) {
            this.view = view;
            this.owner = owner;
        }

        @Override
        public void run() {
            CatalogViews views = owner.views;
            // Acts only for the view this hook was added to, while it is still the bound content
            // view.
            if (views != null && owner.contentView == view) {
                views.updateLayout(false);
            }
        }
    }
}
