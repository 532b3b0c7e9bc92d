package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The archive's channel browser: a screen of tabs (BrowseTab) over the streams of the last
 * BrowseState that StateUpdateTask hands it, with a selection of recordings that a click opens
 * (ClickActionHandler). Its list, its size and scroll listeners are set up here; the tabs shown, the
 * selected one and the selected stream are kept as StateUpdateTask sets them.
 */
public class ArchiveBrowser extends BaseFragment {
    /** The last state received, or null. */
    public BrowseState browseState;
    public boolean stateReceived;
    /** The tabs that have items (Manage always), in display order. */
    public List<BrowseTab> visibleTabs = new ArrayList<>();
    public BrowseTab selectedTab;
    public String selectedStreamId;
    /** Made by setupTabs once the first state arrives. */
    public TabController tabController;
    /** Bumped for each delayed tab refresh; a DelayedRefreshTask runs only if it is still the last. */
    public int refreshGeneration;
    /** The view that shows the chosen recording, while one is shown. */
    public View playerView;
    public boolean resumed;
    /** The recordings chosen together, or null. */
    public Selection selection;
    public RecyclerView list;
    private ArchiveFocusRefreshListener windowFocusListener;

    @Override
    public String getScreenName() {
        return "archive";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.addOnScrollListener(new ScrollPositionListener(this));
        list.addOnLayoutChangeListener(new LayoutChangeListener4(this, 1));
        windowFocusListener = new ArchiveFocusRefreshListener(this);
        list.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        tabController = null;
        // The list has left the window by now: the listener is held by the window's observer.
        if (windowFocusListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusListener);
        }
        windowFocusListener = null;
        list = null;
        playerView = null;
        super.onDestroyView();
    }

    public final boolean isReady() {
        return isAttached() && rootView != null;
    }

    /** The tab strip and list over the state's items, made once a state is there. */
    public final void setupTabs() {
        tabController = new TabController();
        tabController.updateTabs();
        tabController.reload(true);
    }

    /** Shows a tab's items (a delayed refresh from a focused item). */
    public static void showTab(ArchiveBrowser browser, BrowseTab tab) {
        if (tab != null && browser.visibleTabs.contains(tab)) {
            browser.selectedTab = tab;
        }
        if (browser.tabController != null) {
            browser.tabController.reload(true);
        }
    }

    /** Redraws the current list (after a size change or a deferred update). */
    public final void refreshContent() {
        if (tabController != null) {
            tabController.adapter.refresh();
        }
    }

    /** The window has the focus again: the shown recording's view is laid out anew. */
    public final void refreshPlayback() {
        if (playerView != null) {
            playerView.requestLayout();
        }
    }

    public final void showSelection(Selection selection) {
        this.selection = selection;
        refreshContent();
    }

    public final void clearSelection() {
        this.selection = null;
        refreshContent();
    }

    /** A recording in a selection, by its key (Recording.id). */
    public static final class Handle {
        public final String key;

        public Handle(String key) {
            this.key = key;
        }
    }

    /** Recordings chosen together. */
    public static final class Selection {
        public final List<Handle> items;

        public Selection(List<Handle> items) {
            this.items = items;
        }
    }

    /** A pane that keys move on from: down when active, else right. */
    public static final class Pane {
        public boolean active;
        public final View next;

        public Pane(View next) {
            this.next = next;
        }

        public final void advance() {
            if (next != null) {
                next.requestFocus();
            }
        }
    }

    /** The list under the selected tab. */
    public final class TabController {
        public final ItemAdapter adapter = new ItemAdapter();

        public TabController() {
            if (list != null) {
                list.setAdapter(adapter);
            }
        }

        /** Keeps the selected tab among the visible ones. */
        public final void updateTabs() {
            if (selectedTab == null || !visibleTabs.contains(selectedTab)) {
                selectedTab = visibleTabs.isEmpty() ? null : visibleTabs.get(0);
            }
        }

        /** Takes the selected tab's items from the state; back to the top when asked. */
        public final void reload(boolean toTop) {
            List<BrowseItem> items = null;
            if (browseState != null && selectedTab != null) {
                items = browseState.itemsByTab.get(selectedTab);
            }
            adapter.items = items != null ? items : EmptyItemList.INSTANCE;
            adapter.refresh();
            if (toTop && list != null) {
                list.scrollToPosition(0);
            }
        }
    }

    /** The rows of the selected tab: each stream, the selected one marked. */
    public final class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        public List<BrowseItem> items = EmptyItemList.INSTANCE;

        public final void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setFocusable(true);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            BrowseItem item = items.get(position);
            ((TextView) holder.view).setText(item.streamId);
            holder.view.setSelected(Objects2.areEqual(item.streamId, selectedStreamId));
            holder.view.setOnClickListener(v -> {
                selectedStreamId = item.streamId;
                refresh();
            });
        }
    }

    /** A row; pending marks a focus that still owes its tab a delayed refresh. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final View focusView;
        public boolean pending;
        public boolean skipRefresh;

        public ItemHolder(View view) {
            super(view);
            this.view = view;
            this.focusView = view;
        }
    }
}
