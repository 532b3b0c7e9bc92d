package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;

/**
 * The Folders tab of the VOD library (VodLibraryFragment.showTab makes it): walks the VOD catalog's
 * groups in a main list, with a side list for a group's pages, a genre/playlist filter and the
 * sort order that SortOrderMenu edits. Each group is loaded by ContentLoadTask (mode 1), whose
 * posted results are the nested tasks below.
 */
public final class VodScreen extends BaseFragment implements ContentPane, PlayerActionListener {
    /** Set by VodLibraryFragment before the screen is shown: the folder to open and the item to focus in it. */
    public VodItem pendingGroup;
    public VodItem pendingFocus;
    /** Set by VodLibraryFragment when the folder was entered from its history. */
    public boolean suspended;

    /** The group the main list shows. */
    public VodItem currentGroup;
    /** The first group shown from the navigator root (ContentLoadTask sets it). */
    public VodItem rootGroup;

    public View content;
    public View playerView;
    public RecyclerView.Adapter<?> adapter;
    public RecyclerView listView;
    public RecyclerView secondaryListView;
    public DpadListController<VodItem> mainList;
    public DpadListController<VodItem> sideList;
    /** True while focus is in the side list (FocusChangeListener5, TaskRouter). */
    public boolean pagingMode;
    public boolean isHorLayout;

    public ShowDescriptionView descView;
    public ScrollController posterHolder;

    public final SortOptions sortState = new SortOptions();
    /** The genre or playlist the lists are narrowed to; null shows everything. */
    public String filterQuery;
    public final SortOrderMenu sortMenu = new SortOrderMenu(this);

    private ViewTreeObserver.OnGlobalFocusChangeListener focusListener;
    private ViewTreeObserver.OnGlobalFocusChangeListener pagingFocusListener;

    @Override
    public String getScreenName() {
        return "vod_folders";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        RecyclerView main = new RecyclerView(inflater.getContext());
        main.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        RecyclerView side = new RecyclerView(inflater.getContext());
        side.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        side.setVisibility(View.GONE);
        root.addView(main, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        root.addView(side, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        content = view;
        ViewGroup root = (ViewGroup) view;
        listView = (RecyclerView) root.getChildAt(0);
        secondaryListView = (RecyclerView) root.getChildAt(1);
        // Selecting an item updates the description, the poster and the counter (SwitchCallback 12).
        mainList = new DpadListController<>(listView, new CardBinder(), null, null, null, null,
                new SwitchCallback(12, this), 0, null, 1, 0, null, 4 | 8 | 0x10 | 0x20 | 0x80 | 0x100 | 0x800 | 0x1000);
        sideList = new DpadListController<>(secondaryListView, new CardBinder(), null, new KeyEventHandler(this), null, null,
                new SwitchCallback(12, this), 0, null, 1, 0, null, 4 | 0x10 | 0x20 | 0x80 | 0x100 | 0x800 | 0x1000);
        adapter = listView.getAdapter();
        listView.addOnScrollListener(new ScrollWatcher(this));
        focusListener = new VodScreenFocusListener(this);
        view.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
        // Focus moving between the lists switches pagingMode (FocusChangeListener5's VodScreen kind).
        pagingFocusListener = new FocusChangeListener5(1, this);
        view.getViewTreeObserver().addOnGlobalFocusChangeListener(pagingFocusListener);
        VodItem group = pendingGroup != null ? pendingGroup : Analytics.navigator.root;
        VodItem focus = pendingFocus;
        pendingGroup = null;
        pendingFocus = null;
        openGroup(group, focus);
    }

    /** A row of either list: the VOD card (poster, title, info line, status) as the catalog's tiles bind an item (RecyclerOwner). */
    public static final class CardBinder extends LayoutAdapter<VodCardViewHolder, VodItem> {
        public CardBinder() {
            super(appnovatica.stbp.R.layout.vod_catalog_tile, view -> new VodCardViewHolder(view, true));
        }

        @Override
        public void bind(VodCardViewHolder card, VodItem vod) {
            card.bindContent(vod.info.posterUrl, VodCardViewHolder.CardText.buildTitle(vod), vod.info.rating,
                    false, false, new SwitchAction2(24, vod));
            card.cardActions.bindEntry(vod);
        }
    }

    @Override
    public void onDestroyView() {
        // The view has already left the window here, so the listeners are taken off the window's
        // observer, where they were added.
        ViewTreeObserver observer = requireActivity().getWindow().getDecorView().getViewTreeObserver();
        observer.removeOnGlobalFocusChangeListener(focusListener);
        observer.removeOnGlobalFocusChangeListener(pagingFocusListener);
        focusListener = null;
        pagingFocusListener = null;
        super.onDestroyView();
        content = null;
        adapter = null;
    }

    /** True while the screen is attached and has its view (as RecyclerOwner.isReady). */
    public final boolean isReady() {
        return isAdded() && content != null;
    }

    public final boolean hasHost() {
        return isAdded() && rootView != null;
    }

    public final FragmentActivity getChannel() {
        return getHostActivity();
    }

    public static boolean isDescendantOf(View view, View ancestor) {
        if (ancestor == null) {
            return false;
        }
        View v = view;
        while (v != null) {
            if (v == ancestor) {
                return true;
            }
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        return false;
    }

    public final boolean isSecondListVisible() {
        return secondaryListView != null && secondaryListView.getVisibility() == View.VISIBLE;
    }

    /** The item selected in the list that has focus (the side list while paging). */
    public final VodItem selectedItem() {
        DpadListController<VodItem> list = pagingMode && sideList != null ? sideList : mainList;
        return list == null ? null : list.getSelectedItem();
    }

    /**
     * openGroup's defaults mask (Kotlin style): bit 1 leaves the group as the current one, bit 4
     * leaves the third argument at its default.
     */
    public static void openGroup(VodScreen screen, VodItem group, VodItem focus, int defaults) {
        if ((defaults & 1) != 0 || group == null) {
            group = screen.currentGroup != null ? screen.currentGroup : Analytics.navigator.root;
        }
        screen.openGroup(group, focus);
    }

    /** Shows group in the main list and focuses focus there, loading the group's children off the main thread. */
    public final void openGroup(VodItem group, VodItem focus) {
        if (group == null || !hasHost()) {
            return;
        }
        currentGroup = group;
        FragmentActivity activity = getHostActivity();
        ResultHolder dialog = new ResultHolder(activity);
        Analytics.submit(Analytics.executor, new ContentLoadTask(group, this, focus, dialog, group.info == null ? null : group.info.title));
    }

    /** Reloads the current group, keeping the selected item focused. */
    public final void reopenCurrentGroup(boolean unused) {
        openGroup(currentGroup, selectedItem());
    }

    /** Steps back to the current group's parent; false at the top. */
    public final boolean goBack() {
        VodItem group = currentGroup;
        if (group == null || group == rootGroup || group.parent == null) {
            return false;
        }
        openGroup(group.parent, group);
        return true;
    }

    public final void setFilter(String filter) {
        filterQuery = filter;
        if (hasHost() && currentGroup != null) {
            reopenCurrentGroup(false);
        }
    }

    /** Items of the list that match filterQuery against their categories; all when no filter is set. */
    public final ArrayList filterItems(VodItem root, List items) {
        ArrayList result = new ArrayList();
        String filter = filterQuery;
        for (Object o : items) {
            VodItem item = (VodItem) o;
            if (filter == null || (item.info != null && item.info.categories != null && item.info.categories.contains(filter))) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Shows the sorted items of root when root is still the current group and focuses focus;
     * false when nothing is to be shown. ContentLoadTask calls it off the main thread, so the
     * lists are filled on the main thread.
     */
    public final boolean appendItems(VodItem root, VodItem focus, ResultHolder dialog, List items, boolean pending) {
        if (!pending) {
            dialog.release();
        }
        if (!hasHost() || currentGroup != root || items.isEmpty()) {
            return false;
        }
        TaskUtils.mainHandler.getValue().post(() -> {
            if (!hasHost() || currentGroup != root) {
                return;
            }
            mainList.submitList(items, false);
            if (focus != null) {
                mainList.selectItem(focus, null);
            }
            updateCounter();
        });
        return true;
    }

    /** Not told by its callers: the counter has no view here. */
    public final void updateCounter() {
    }

    /** A playlist can be picked while the screen is shown. */
    public final boolean canPickPlaylist() {
        return hasHost();
    }

    /**
     * The menu key, or a long confirm, on a side-list item (KeyEventHandler): opens the sort order
     * menu, with the genres of the current group's items as its filter section.
     */
    public final void showOrderDialog(VodItem item) {
        FragmentActivity activity = getHostActivity();
        if (activity == null) {
            return;
        }
        LinkedHashSet<String> genres = new LinkedHashSet<>();
        for (VodItem child : mainList.items) {
            if (child.info != null && child.info.categories != null) {
                genres.addAll(child.info.categories);
            }
        }
        SortOrderMenu.buildSortMenu(sortMenu, activity, new ArrayList<>(genres));
    }

    @Override
    public boolean onBack() {
        return goBack();
    }

    @Override
    public boolean canJump() {
        return false;
    }

    @Override
    public boolean canSortFilter() {
        return true;
    }

    /** The filter chip; its action clears the filter (DispatchTask10 kind 17). */
    @Override
    public Collection<NamedCallback> getFilterChips() {
        ArrayList<NamedCallback> chips = new ArrayList<>();
        if (filterQuery != null) {
            chips.add(new NamedCallback(filterQuery, new DispatchTask10(17, this)));
        }
        return chips;
    }

    @Override
    public boolean focusContent() {
        DpadListController<VodItem> list = pagingMode && isSecondListVisible() ? sideList : mainList;
        return list != null && list.requestFocusOnSelection();
    }

    @Override
    public void onLeave() {
    }

    /** As RecyclerOwner answers it: whether the content took focus. */
    @Override
    public boolean isPlaying() {
        return focusContent();
    }

    /** Posted when a group's load has ended after the screen moved on: ends the progress. */
    public static final class ResultTask implements Runnable {
        public final ResultHolder dialog;

        public ResultTask(ResultHolder dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            dialog.release();
        }
    }

    /** Called by the group's loader when its load ends: shows the group again if it is still current. */
    public static final class ItemLoader implements KtFunction1 {
        public final VodScreen screen;
        public final VodItem root;
        public final FlagHolder pending;
        public final String sourceName;
        public final VodItem focus;
        public final ResultHolder dialog;

        public ItemLoader(VodScreen screen, VodItem root, FlagHolder pending, String sourceName, VodItem focus, ResultHolder dialog) {
            this.screen = screen;
            this.root = root;
            this.pending = pending;
            this.sourceName = sourceName;
            this.focus = focus;
            this.dialog = dialog;
            // The load is pending until the loader answers; an answer given at once clears it.
            pending.value = true;
        }

        @Override
        public Object invoke(Object result) {
            pending.value = false;
            dialog.release();
            VodScreen screen = this.screen;
            // Shown again only once the load gave children, so an empty answer does not load again.
            if (screen.currentGroup == root && !root.loadChildren().isEmpty()) {
                TaskUtils.mainHandler.getValue().post(() -> {
                    if (screen.hasHost() && screen.currentGroup == root) {
                        screen.openGroup(root, focus);
                    }
                });
            }
            return UnitObject.instance;
        }
    }

    /** Shows the loading state while root's children are still being loaded. */
    public static final class LoadingTask implements Runnable {
        public final WeakReference reference;
        public final VodScreen screen;
        public final VodItem root;
        public final String sourceName;

        public LoadingTask(WeakReference reference, VodScreen screen, VodItem root, String sourceName) {
            this.reference = reference;
            this.screen = screen;
            this.root = root;
            this.sourceName = sourceName;
        }

        @Override
        public void run() {
            if (reference.get() == null || !screen.hasHost() || screen.currentGroup != root) {
                return;
            }
            screen.mainList.clear();
        }
    }

    /** On the navigator root, opens its first item in place of the root. */
    public static final class AutoOpenTask implements Runnable {
        public final WeakReference reference;
        public final ResultHolder dialog;
        public final VodScreen screen;
        public final VodItem root;
        public final VodItem first;
        public final VodItem focus;

        public AutoOpenTask(WeakReference reference, ResultHolder dialog, VodScreen screen, VodItem root, VodItem first, VodItem focus) {
            this.reference = reference;
            this.dialog = dialog;
            this.screen = screen;
            this.root = root;
            this.first = first;
            this.focus = focus;
        }

        @Override
        public void run() {
            dialog.release();
            if (reference.get() == null || !screen.hasHost() || screen.currentGroup != root) {
                return;
            }
            screen.openGroup(first, focus);
        }
    }

    /** Nothing was shown for root: says so and goes back a level. */
    public static final class EmptyResultTask implements Runnable {
        public final WeakReference reference;
        public final ResultHolder dialog;
        public final VodScreen screen;
        public final VodItem root;

        public EmptyResultTask(WeakReference reference, ResultHolder dialog, VodScreen screen, VodItem root) {
            this.reference = reference;
            this.dialog = dialog;
            this.screen = screen;
            this.root = root;
        }

        @Override
        public void run() {
            dialog.release();
            if (reference.get() == null || !screen.hasHost() || screen.currentGroup != root) {
                return;
            }
            UiUtils.showMessage(UiUtils.INSTANCE, screen.getHostActivity(),
                    BaseApplication.instance.getString(appnovatica.stbp.R.string.error_search_nothing_found));
            screen.goBack();
        }
    }

    /** Opens the item that a saved search path led to (SearchNavigationTask). */
    public static final class SearchTask implements Runnable {
        public final ResultHolder holder;
        public final VodItem item;
        public final VodScreen screen;

        public SearchTask(ResultHolder holder, VodItem item, VodScreen screen) {
            this.holder = holder;
            this.item = item;
            this.screen = screen;
        }

        @Override
        public void run() {
            holder.release();
            if (item != null && screen.hasHost()) {
                screen.openGroup(item.parent != null ? item.parent : Analytics.navigator.root, item);
            }
        }
    }
}
