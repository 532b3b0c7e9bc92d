/*
 * Hosts the video library screen: a header row of tabs, removable filter chips and jump, sort and
 * settings buttons above a child fragment chosen per tab. onViewCreated binds views and registers
 * cache and lifecycle listeners, then either waits for home categories behind a loading view or
 * calls finishLoading, which computes the tab list, builds the tab views and shows the picked tab.
 * showTab replaces the child fragment and consumes the pending argument and folders that
 * openTab$default stores, while history records tab jumps for the back handling in isFullscreen.
 * prepare and layoutChips keep the chips and buttons in step with the current content pane.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import appnovatica.stbp.R;
import np.NPFog;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.recording.RecordingsAdapter;
import studio.daldefen.ottnavigator.recording.RecordingsProvider;
import studio.daldefen.ottnavigator.ui.views.CardStatusViews;
import studio.daldefen.ottnavigator.ui.views.CollapsingColumn;

/**
 * Outside requests (bindSource, bindFolder, setRenderer) reach the tabs through openTab$default or
 * showTab, and back presses reach them through isFullscreen.
 */
public final class VodLibraryFragment extends BaseFragment implements PlayerControls, NavigationListener {
    // Horizontal tab paddings (dp) tried in order when fitting tabs into a compact row.
    public static final int[] TEXT_SIZES_DP = {8, 10, 12, 6, 14};

    /**
     * The root view itself, cast in onViewCreated; showTab and focusSelectedTab reset its offset
     * to 0.
     */
    public CollapsingColumn collapsingColumn;
    public View headerView;
    public ViewGroup toolbarRow;
    public View collapseToggle;
    public HorizontalScrollView tabScroll;
    public LinearLayout tabContainer;
    /**
     * Holds chipContainer when layoutChips finds that the chips fit beside the tabs in the
     * non-compact layout; onViewCreated places the container here first.
     */
    public ViewGroup wideChipHost;
    /**
     * Visible only while the chips sit in narrowChipHost, so the extra chip row takes space only
     * when it is used.
     */
    public View chipRowPlaceholder;
    /**
     * Holds chipContainer on its own row whenever the chips do not fit beside the tabs or the
     * layout is compact or not yet measured.
     */
    public ViewGroup narrowChipHost;
    public LinearLayout chipContainer;
    public IconView jumpButton;
    public IconView sortButton;
    public IconView settingsButton;
    public View loadingView;

    /**
     * Null until the first showTab, and showTab is the only method that assigns it; tabViews
     * lookups with null simply find nothing.
     */
    public VodTab selectedTab;
    /**
     * Filled by rebuildTabs in the order of tabs, so iteration follows the on-screen order that
     * onTabKey walks; cleared when the view is created or destroyed.
     */
    public final LinkedHashMap<VodTab, TextView> tabViews = new LinkedHashMap<>();
    public final ArrayList<TextView> chipViews = new ArrayList<>();
    public List<? extends VodTab> tabs = EmptyList.INSTANCE;
    /**
     * Labels of the chips last built; prepare compares the new labels with this list to decide
     * whether the chip views must be rebuilt.
     */
    public List<String> chipLabels = EmptyList.INSTANCE;
    /**
     * Set once by finishLoading; until then refreshTabs only checks whether loading may finish,
     * instead of comparing tab lists.
     */
    public boolean tabsLoaded;
    /**
     * Null until updateLayout has a measured width, TRUE below 600dp wide. The Objects2.equal
     * checks treat null as neither compact nor non-compact.
     */
    public Boolean compactLayout;
    /**
     * True when the window height is below 480dp; together with compactLayout it makes the column
     * collapsing on TV.
     */
    public boolean shortScreen;
    /**
     * Set by setRenderer when a category link needs the All tab that computeTabs would not list
     * otherwise; showTab clears it as soon as another tab is shown.
     */
    public boolean forceAllTab;
    /**
     * Remembered from the last showTab call and read by isReady.
     */
    public boolean focusOnHeader;
    /**
     * Requested tab waiting for the first load: finishLoading prefers it and then clears it, and
     * getScreenType reads it while no tab is selected yet.
     */
    public VodTab pendingTab;
    /**
     * The pending argument and folders are set by openTab$default or bindFolder and read and
     * cleared by the next showTab.
     */
    public String pendingArg;
    public VodItem pendingFolder;
    public VodItem pendingSubFolder;
    /**
     * Limits the tabs to From TV and Recordings, skips catalog loading and the home-category wait,
     * hides the settings button and keeps lastVodTab untouched.
     */
    public boolean archiveMode;

    /**
     * One entry per tab change made through openTab$default, appended in order; isFullscreen pops
     * the last entry as back navigation, and a fresh tab choice clears the list.
     */
    public final ArrayList<HistoryEntry> history = new ArrayList<>();

    /**
     * Tab view that restoreFocus falls back to when the content pane takes no focus.
     */
    public TextView lastFocusedTab;

    /**
     * onDestroyView removes any pending run of this task from tabScroll, so it cannot run against
     * views that are gone.
     */
    public final MultiTaskRunnable layoutRunnable = new MultiTaskRunnable(6, this);

    /**
     * Registered with HomeCategoryCache.listeners only between onViewCreated and onDestroyView.
     */
    public final DispatchTask4 mediaListener = new DispatchTask4(13, this);

    /**
     * Registered with ProgrammeCache.invalidationListeners for the same span as mediaListener.
     */
    public final OrientationFactory storageListener = new OrientationFactory(18, this);

    /**
     * Each callback defers its work by 1.2 s: onReady and onSuspend post a LibraryChangeRunnable,
     * and onPause posts a direct refreshTabs.
     */
    public final LifecycleDispatcher.LifecycleListener libraryListener = new LifecycleDispatcher.LifecycleListener() {

        @Override
        public final void onReady() {
            postRefresh(VodLibraryFragment.this);
        }

        @Override
        public final void onSuspend() {
            postRefresh(VodLibraryFragment.this);
        }

        @Override
        public final void onPause() {
            // By the time the delay ends the fragment may have lost its view, so the task checks
            // isAdded and rootView before touching any tab views.
            TaskUtils.mainHandler.getValue().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    VodLibraryFragment fragment = VodLibraryFragment.this;
                    try {
                        if (fragment.isAdded() && fragment.rootView != null) {
                            fragment.refreshTabs();
                        }
                    } catch (Exception exception) {
                        TaskUtils.logError(exception, null);
                    }
                }
            }, 1200L);
        }
    };

    /**
     * Indexed by VodTab ordinal in rebuildTabs, so the order must match the enum order that the
     * tabTitle switch also assumes (Home, Movies, Series, All, From TV, Recordings, Favorites,
     * Folders).
     */
    public static final int[] TAB_VIEW_IDS = {
            R.id.vod_tab_home,
            R.id.vod_tab_movies,
            R.id.vod_tab_series,
            R.id.vod_tab_all,
            R.id.vod_tab_tv,
            R.id.vod_tab_rec,
            R.id.vod_tab_fav,
            R.id.vod_tab_folders
    };

    /**
     * Static, so it outlives any one fragment instance; finishLoading falls back to it when no tab
     * was requested, and showTab updates it outside archive mode.
     */
    public static VodTab lastVodTab;

    /**
     * Maps the tab ordinal to its label, in the same order as TAB_VIEW_IDS; an ordinal outside
     * 0..7 reaches Checks.unreachable.
     */
    public static String tabTitle(VodTab tab) {
        switch (tab.ordinal()) {
            case 0:
                return BaseApplication.instance.getString(R.string.vod_tab_home);
            case 1:
                return ContentGroup.moviesTitle();
            case 2:
                return ContentGroup.seriesTitle();
            case 3:
                return BaseApplication.instance.getString(R.string.vod_catalog_all);
            case 4:
                return BaseApplication.instance.getString(R.string.archive_tab_from_tv);
            case 5:
                return BaseApplication.instance.getString(R.string.recordings);
            case 6:
                return BaseApplication.instance.getString(R.string.category_by_favorite);
            case 7:
                return BaseApplication.instance.getString(R.string.vod_catalog_folders);
            default:
                Checks.unreachable();
                return null;
        }
    }

    /**
     * Defers a LibraryChangeRunnable by 1.2 s on the main handler; libraryListener calls this on
     * ready and suspend.
     */
    public static final void postRefresh(VodLibraryFragment vodLibraryFragment) {
        TaskUtils.mainHandler.getValue().postDelayed(new LibraryChangeRunnable(vodLibraryFragment), 1200L);
    }

    /**
     * Bits of i reset the arguments to null: 2 the argument, 4 the folder, 8 the sub-folder, and
     * bit 1 is ignored. For example, 10 (2+8) keeps only the folder, 12 (4+8) keeps only the
     * argument, and 14 keeps none of them.
     */
    public static void openTab$default(VodLibraryFragment vodLibraryFragment, VodTab tab, String arg, VodItem folder, VodItem subFolder, int i) {
        if ((i & 2) != 0) {
            arg = null;
        }
        if ((i & 4) != 0) {
            folder = null;
        }
        if ((i & 8) != 0) {
            subFolder = null;
        }

        VodTab currentTab = vodLibraryFragment.selectedTab;
        // The current tab is the fallback, so asking for a tab that is not listed keeps the
        // library on the tab it already shows.
        VodTab resolvedTab = TabSelector.pickTab(vodLibraryFragment.tabs, tab, currentTab, vodLibraryFragment.getPendingCount());
        // A jump is recorded only when a tab was already shown and the target differs, so
        // reopening Folders from inside Folders adds no entry.
        if (currentTab != null && currentTab != resolvedTab) {
            vodLibraryFragment.history.add(new HistoryEntry(currentTab, resolvedTab, folder));
        }
        // The pending values are stored before showTab because showTab reads them while building
        // the child fragment and then clears them.
        vodLibraryFragment.pendingArg = arg;
        vodLibraryFragment.pendingFolder = folder;
        vodLibraryFragment.pendingSubFolder = subFolder;
        vodLibraryFragment.showTab(resolvedTab, true, false);
    }

    /**
     * Marks the selected tab with the selected state, highlight colour and selected typeface,
     * resets the others, and then scrolls the selected one into view.
     */
    public final void updateTabSelection() {
        for (Map.Entry<VodTab, TextView> entry : this.tabViews.entrySet()) {
            VodTab tab = entry.getKey();
            TextView tv = entry.getValue();
            boolean selected = tab == this.selectedTab;
            tv.setSelected(selected);
            Context context = tv.getContext();
            tv.setTextColor(UiUtils.getThemeColor(selected ? R.attr.fg_highlight : R.attr.fg_normal, context));
            tv.setTypeface(UiUtils.getTypeface(selected));
        }
        scrollToSelectedTab();
    }

    /**
     * Before loading has finished, this only checks whether loading may finish. After that, it
     * rebuilds the tabs when the computed list changed, moves to a fallback tab if the selected
     * one vanished, and otherwise puts focus back on the tab that had it.
     */
    public final void refreshTabs() {
        if (!this.tabsLoaded) {
            if (!this.archiveMode) {
                // Outside archive mode, loading waits until the home categories exist or the
                // category cache is both loaded and valid; onViewCreated uses the same test.
                if (HomeCategoryCache.categories == null
                        && (!HomeCategoryCache.cacheLoaded || !HomeCategoryCache.cacheValid)) {
                    return;
                }
            }
            finishLoading();
            return;
        }

        List<VodTab> availableTabs = computeTabs();
        if (availableTabs.equals(this.tabs)) {
            return;
        }

        // The focused tab must be read before rebuildTabs, which replaces every tab view and so
        // loses which one had focus.
        VodTab focusedTab = findFocusedTab();
        this.tabs = availableTabs;
        rebuildTabs();

        VodTab currentTab = this.selectedTab;
        if (currentTab == null || !availableTabs.contains(currentTab)) {
            this.history.clear();
            // Neither a request nor a fallback is given, so pickTab yields Home when the home
            // screen has categories and otherwise the first listed tab.
            showTab(TabSelector.pickTab(availableTabs, null, null, getPendingCount()), false, false);
            return;
        }

        if (focusedTab != null) {
            LinkedHashMap<VodTab, TextView> tabViews = this.tabViews;
            // The focused tab may no longer be listed; focus then goes to the selected tab's new
            // view, and if that is missing too, nothing is focused.
            TextView targetTabView = tabViews.get(focusedTab);
            if (targetTabView == null) {
                targetTabView = tabViews.get(currentTab);
                if (targetTabView == null) {
                    return;
                }
            }
            this.lastFocusedTab = targetTabView;
            targetTabView.requestFocus();
        }
    }

    /**
     * Unlike refreshTabs, this always shows a tab again, which recreates its content fragment even
     * when the tab list is unchanged.
     */
    public final void reloadTabs() {
        Warmup.INSTANCE.ensureStarted();
        List<VodTab> availableTabs = computeTabs();
        VodTab currentTab = this.selectedTab;

        if (!availableTabs.equals(this.tabs)) {
            VodTab focusedTab = findFocusedTab();
            this.tabs = availableTabs;
            rebuildTabs();

            // Focus is restored only when the selected tab survived; otherwise the fallback
            // showTab below picks a new tab.
            if (focusedTab != null && currentTab != null && availableTabs.contains(currentTab)) {
                LinkedHashMap<VodTab, TextView> tabViews = this.tabViews;
                TextView targetTabView = tabViews.get(focusedTab);
                if (targetTabView == null) {
                    targetTabView = tabViews.get(currentTab);
                    if (targetTabView != null) {
                        this.lastFocusedTab = targetTabView;
                        targetTabView.requestFocus();
                    }
                } else {
                    this.lastFocusedTab = targetTabView;
                    targetTabView.requestFocus();
                }
            }
        }

        if (currentTab != null && availableTabs.contains(currentTab)) {
            VodTab tab = this.selectedTab;
            if (tab == null) {
                return;
            }
            // Passing headerView.hasFocus() as focusOnHeader lets isReady report not ready while
            // the header still holds focus.
            showTab(tab, false, this.headerView.hasFocus());
            return;
        }

        // The selected tab is gone, so recorded jumps no longer lead anywhere valid and are
        // dropped before the fallback is chosen.
        this.history.clear();
        VodTab fallbackTab = TabSelector.pickTab(availableTabs, null, null, getPendingCount());
        showTab(fallbackTab, false, this.headerView.hasFocus());
    }

    /**
     * Runs its body once per view because of tabsLoaded. It hides the loading view, builds the
     * tabs and shows pendingTab, else lastVodTab, else pickTab's default, and then checks the tab
     * list again after 1.2 s.
     */
    public final void finishLoading() {
        if (this.tabsLoaded) {
            return;
        }
        this.tabsLoaded = true;

        this.loadingView.setVisibility(View.GONE);

        this.tabs = computeTabs();
        // updateLayout runs before rebuildTabs because it sets compactLayout, which
        // updateTabPadding reads; without a measured width it returns early, and the tabs get the
        // 14dp non-compact padding.
        updateLayout();
        rebuildTabs();
        showTab(TabSelector.pickTab(this.tabs, this.pendingTab, lastVodTab, getPendingCount()), false, false);
        this.pendingTab = null;
        // This later refreshTabs rebuilds the tabs if the catalog or caches changed the computed
        // list during the first 1.2 s.
        TaskUtils.mainHandler.getValue().postDelayed(new Runnable() {
            @Override
            public final void run() {
                VodLibraryFragment fragment = VodLibraryFragment.this;
                try {
                    if (fragment.isAdded() && fragment.rootView != null) {
                        fragment.refreshTabs();
                    }
                } catch (Exception exception) {
                    TaskUtils.logError(exception, null);
                }
            }
        }, 1200L);
    }

    /**
     * Decides whether the chips share the tab row or take their own row, by comparing the measured
     * width of the chips with the width left after the tabs, icon buttons and paddings.
     */
    public final void layoutChips() {
        ArrayList<TextView> chips = this.chipViews;
        if (chips.isEmpty()) {
            this.chipRowPlaceholder.setVisibility(View.GONE);
            return;
        }

        int chipsWidth = 0;
        for (TextView chip : chips) {
            // Each chip counts its text width plus paddings plus 2px, capped at 220dp, plus a 4dp
            // gap; for example, 100px of text with 24px paddings on both sides gives 150px, then
            // 154px at density 1.
            int textWidth = (int) chip.getPaint().measureText(chip.getText().toString());
            int chipWidth = chip.getPaddingRight() + chip.getPaddingLeft() + textWidth + 2;
            chipsWidth += Math.min(chipWidth, UiUtils.dpToPx(220)) + UiUtils.dpToPx(4);
        }

        int tabsWidth = 0;
        for (TextView tab : this.tabViews.values()) {
            // Tabs are counted the same way but with a 48dp minimum instead of a cap, matching the
            // minimum tab width that updateTabPadding assumes.
            int textWidth = (int) tab.getPaint().measureText(tab.getText().toString());
            int tabWidth = tab.getPaddingRight() + tab.getPaddingLeft() + textWidth + 2;
            tabsWidth += Math.max(tabWidth, UiUtils.dpToPx(48)) + UiUtils.dpToPx(4);
        }

        int occupiedTabsWidth = this.tabContainer.getPaddingLeft() + tabsWidth + this.tabContainer.getPaddingRight();

        int iconButtonsWidth = 0;
        // Only visible buttons count, each by the width in its layout params, which onViewCreated
        // sets to 48dp on TV.
        for (View action : Arrays.asList(this.collapseToggle, this.jumpButton, this.sortButton, this.settingsButton)) {
            if (action.getVisibility() == View.VISIBLE) {
                iconButtonsWidth += action.getLayoutParams().width;
            }
        }

        // Example: a 1000px toolbar with paddings of 16 and 100, 96px of buttons and 500px of tabs
        // leaves 288px, so 280px of chips fits on one row.
        int remainingChipsWidth = this.toolbarRow.getWidth() - this.toolbarRow.getPaddingLeft()
                - this.toolbarRow.getPaddingRight() - iconButtonsWidth - occupiedTabsWidth;

        // Chips share the tab row only in the non-compact layout when they fit beside the tabs.
        boolean fitsInOneRow = Objects2.equal(this.compactLayout, Boolean.FALSE)
                && this.toolbarRow.getWidth() > 0 && chipsWidth <= remainingChipsWidth;

        // A null or TRUE compactLayout, or a toolbar not yet measured, always sends the chips to
        // the narrow host.
        ViewGroup targetParent = fitsInOneRow ? this.wideChipHost : this.narrowChipHost;

        // The container is moved only when its host changes; removing a view drops its focus, so
        // the focused chip is found first and focused again after the move.
        if (this.chipContainer.getParent() != targetParent) {
            TextView focusedChip = null;
            for (TextView chip : chips) {
                if (chip.isFocused()) {
                    focusedChip = chip;
                    break;
                }
            }

            ViewParent parentCandidate = this.chipContainer.getParent();
            ViewGroup currentParent = parentCandidate instanceof ViewGroup ? (ViewGroup) parentCandidate : null;
            if (currentParent != null) {
                // A view can have only one parent, and addView on a view that still has one throws
                // an IllegalStateException, so the container is detached first.
                currentParent.removeView(this.chipContainer);
            }

            // In the wide host the chips fill the row's height to line up with the tabs; on their
            // own row they wrap their content.
            this.chipContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, fitsInOneRow ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            targetParent.addView(this.chipContainer);

            if (focusedChip != null) {
                focusedChip.requestFocus();
            }
        }

        this.chipRowPlaceholder.setVisibility(fitsInOneRow ? View.GONE : View.VISIBLE);
    }

    /**
     * Does nothing while the fragment is not added, and the pending values then stay set.
     * Otherwise it tells the current pane it is being left, updates the selection, builds the
     * child fragment for the tab, clears the pending values and commits the fragment replacement.
     */
    public final void showTab(VodTab tab, boolean fromUser, boolean focusOnHeader) {
        if (isAdded()) {
            ContentPane currentBrowser = getCurrentBrowser();
            if (currentBrowser != null) {
                currentBrowser.onLeave();
            }

            this.focusOnHeader = focusOnHeader;
            // Leaving the forced All tab removes it: computeTabs runs again without it, and
            // selectedTab is set first so that the updateTabSelection inside rebuildTabs already
            // marks the new tab.
            if (this.forceAllTab && tab != VodTab.All) {
                this.forceAllTab = false;
                this.tabs = computeTabs();
                this.selectedTab = tab;
                rebuildTabs();
            }

            this.selectedTab = tab;
            // lastVodTab is not updated in archive mode or for the forced All tab, so
            // finishLoading never falls back to a tab that exists only temporarily or only in the
            // archive library.
            if ((!this.forceAllTab || tab != VodTab.All) && !this.archiveMode) {
                lastVodTab = tab;
            }

            updateTabSelection();
            BaseFragment nextFragment;
            switch (tab) {
                case Home:
                    nextFragment = new VodHomeScreen();
                    break;

                case Folders: {
                    VodScreen vodScreen = new VodScreen();
                    nextFragment = vodScreen;
                    // Both the screen's pending group and the local folder take pendingFolder,
                    // which the suspended test below reuses.
                    VodItem folder = vodScreen.pendingGroup = this.pendingFolder;
                    vodScreen.pendingFocus = this.pendingSubFolder;
                    HistoryEntry lastEntry;
                    // The screen starts suspended only when it opens a folder and the last
                    // recorded jump went into Folders with a folder.
                    vodScreen.suspended = folder != null
                            && (lastEntry = ListUtils.lastOrNull(this.history)) != null
                            && lastEntry.secondTab == VodTab.Folders
                            && lastEntry.folder != null;
                    break;
                }

                case FromTv: {
                    String arg = this.pendingArg;
                    LiveBrowser liveBrowser = new LiveBrowser();
                    nextFragment = liveBrowser;
                    // The whole argument is parsed as the target, and a "More:" prefix also yields
                    // a key after its 5 characters: "More:abc" gives moreKey "abc".
                    liveBrowser.target = LiveBrowser.Companion.parseTarget(arg);
                    String moreKey;
                    if (arg != null && Strings2.startsWith(arg, "More:", false)) {
                        moreKey = arg.substring(5);
                    } else {
                        moreKey = null;
                    }
                    liveBrowser.moreKey = moreKey;

                    // Only user-made switches outside archive mode are logged, so showing the tab
                    // on load or through a link records no event.
                    if (!this.archiveMode && fromUser) {
                        AnalyticsTrackers.logEvent("tab", "archive");
                    }
                    break;
                }

                case Recordings:
                    nextFragment = new ArchiveBrowser();
                    break;

                // Movies, Series, All and Favorites share the catalog screen (RecyclerOwner), keyed
                // by the tab's scope. The argument (a category key) goes through its static
                // per-scope category map, not the bundle.
                default: {
                    VodMode scopeKey = tab.scopeKey();
                    String arg = this.pendingArg;

                    RecyclerOwner navigationFragment = new RecyclerOwner();
                    nextFragment = navigationFragment;
                    // Only a non-null argument overwrites the stored category key, so a plain tab
                    // switch keeps the category last opened in that scope.
                    if (arg != null) {
                        RecyclerOwner.lastCategoryKeys.put(scopeKey, arg);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("scope", scopeKey.key);
                    navigationFragment.setArguments(bundle);
                    break;
                }
            }

            // The pending values are cleared after use, so a later showTab, such as the one in
            // reloadTabs, does not apply the same folder or argument again.
            this.pendingFolder = null;
            this.pendingSubFolder = null;
            this.pendingArg = null;
            this.collapsingColumn.applyOffset(0);
            // tabsLoaded is set before finishLoading's first showTab, so only tab changes made
            // earlier, such as a bindFolder call, skip the MainController notice.
            if (this.tabsLoaded) {
                androidx.fragment.app.Fragment owner = getParentFragment();
                MainController mainController = owner instanceof MainController ? (MainController) owner : null;
                if (mainController != null) {
                    mainController.onSectionChanged();
                }
            }

            try {
                androidx.fragment.app.FragmentTransaction builder = getChildFragmentManager().beginTransaction();
                builder.replace(R.id.vod_lib_content, nextFragment);
                // commitAllowingStateLoss lets the replacement go through after the activity saved
                // its state, at the cost of losing it on restore, and any other failure is logged.
                builder.commitAllowingStateLoss();
            } catch (Exception exception) {
                TaskUtils.logError(exception, null);
            }

            View root = this.rootView;
            if (root != null) {
                // Posted on the root view, so it runs on a later turn of the main loop, after the
                // transaction has been queued.
                root.post(new TaskRunnable5(3, this));
            }
        }
    }

    /**
     * Posted on tabScroll so the scroll runs after pending layout has given the tab view its
     * position; with no selected tab view, nothing is posted.
     */
    public final void scrollToSelectedTab() {
        TextView selectedTabView = this.tabViews.get(this.selectedTab);
        if (selectedTabView == null) {
            return;
        }
        this.tabScroll.post(new DeferredTask2(this, 1, selectedTabView));
    }

    /**
     * Replaces every tab view: each one gets its ID by ordinal, its title, a state background,
     * padding, a focus animator, and click and key listeners, and the selection styling is
     * reapplied at the end.
     */
    public final void rebuildTabs() {
        this.tabContainer.removeAllViews();
        this.tabViews.clear();

        LayoutInflater inflater = LayoutInflater.from(this.tabContainer.getContext());
        for (VodTab tab : this.tabs) {
            TextView tabTextView = (TextView) inflater.inflate(NPFog.d(2137415928), this.tabContainer, false);

            // The ID follows the tab's kind, not its position, so a tab keeps the same view ID
            // when other tabs come or go.
            tabTextView.setId(TAB_VIEW_IDS[tab.ordinal()]);
            tabTextView.setText(tabTitle(tab));

            Context context = tabTextView.getContext();
            int backgroundColor = UiUtils.getThemeColor(R.attr.bg_light, context);
            StateListDrawable stateListDrawable = new StateListDrawable();

            int[] focusedState = {android.R.attr.state_focused};
            GradientDrawable focusedDrawable = new GradientDrawable();
            focusedDrawable.setCornerRadius(UiUtils.dpToPx(18));
            focusedDrawable.setColor(backgroundColor);
            stateListDrawable.addState(focusedState, focusedDrawable);

            int[] pressedState = {android.R.attr.state_pressed};
            GradientDrawable pressedDrawable = new GradientDrawable();
            pressedDrawable.setCornerRadius(UiUtils.dpToPx(18));
            pressedDrawable.setColor(backgroundColor);
            stateListDrawable.addState(pressedState, pressedDrawable);

            // StateListDrawable uses the first state that matches, so a focused or pressed tab
            // shows the rounded fill even when it is also selected, and the highlight bar shows
            // only on the unfocused selected tab.
            stateListDrawable.addState(new int[]{android.R.attr.state_selected},
                    new CardStatusViews.CardDrawables.RoundBarDrawable(UiUtils.getThemeColor(R.attr.fg_highlight, context)));

            // The empty state set matches everything, so it must come last as the transparent
            // default.
            stateListDrawable.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
            tabTextView.setBackground(stateListDrawable);
            // At this point tabViews holds only the tabs added earlier in this loop and is empty
            // for the first tab, which in compact mode gives the 10dp default; updateLayout pads
            // every tab again when compactLayout changes.
            updateTabPadding(tabTextView);

            UiUtils.applyFocusAnimator(tabTextView);

            tabTextView.setOnClickListener(new ChipClickListener(tab, this, tabTextView));
            tabTextView.setOnKeyListener(new KeyEventHandler2(3, this));

            this.tabContainer.addView(tabTextView);
            this.tabViews.put(tab, tabTextView);
        }

        updateTabSelection();
    }

    /**
     * Non-compact layouts always use 14dp. Compact layouts try the candidate paddings in
     * TEXT_SIZES_DP against the measured tab texts, and they use 10dp when no candidate fits or
     * nothing is measured yet.
     */
    public final void updateTabPadding(TextView tab) {
        int paddingPx;
        fit:
        {
            if (!Objects2.equal(this.compactLayout, Boolean.TRUE)) {
                paddingPx = UiUtils.dpToPx(14);
            } else {
                int scrollWidth = this.tabScroll.getWidth();
                if (scrollWidth > 0 && !this.tabViews.isEmpty()) {
                    Collection<TextView> tabs = this.tabViews.values();
                    ArrayList<Integer> listTextWidth = new ArrayList<>(IterableUtils.sizeOrDefault(tabs, 10));
                    for (TextView view : tabs) {
                        listTextWidth.add((int) view.getPaint().measureText(view.getText().toString()) + 2);
                    }

                    // Pick the first padding that fits all tabs, or that cuts the last visible tab at 30..80%.
                    for (int candidateIndex = 0; candidateIndex < 5; candidateIndex++) {
                        paddingPx = UiUtils.dpToPx(TEXT_SIZES_DP[candidateIndex]);
                        int currentX = this.tabContainer.getPaddingLeft();
                        float minStretchRatio = -1.0f;
                        for (int textWidth : listTextWidth) {
                            // Tabs are laid out as the row would be: a 2dp margin before and after
                            // each tab, and a width of twice the padding plus the text, at least
                            // 48dp.
                            int tabStart = UiUtils.dpToPx(2) + currentX;
                            int adjustedMinWidth = Math.max(paddingPx * 2 + textWidth, UiUtils.dpToPx(48));
                            // The ratio is taken from the tab that crosses the right edge.
                            // Example: a width of 300px, three texts of 82px and no container
                            // padding: with 8dp the third tab starts at 206 with a ratio of 0.96,
                            // with 10dp 0.84, and with 12dp 0.74, so 12dp is picked.
                            if (tabStart < scrollWidth && tabStart + adjustedMinWidth > scrollWidth) {
                                minStretchRatio = (float) (scrollWidth - tabStart) / adjustedMinWidth;
                            }
                            currentX = UiUtils.dpToPx(2) + tabStart + adjustedMinWidth;
                        }
                        if (this.tabContainer.getPaddingRight() + currentX <= scrollWidth
                                || 0.3f <= minStretchRatio && minStretchRatio <= 0.8f) {
                            break fit;
                        }
                    }
                    // No candidate let all tabs fit or cut the edge tab within range, so the
                    // middle padding of 10dp is used.
                    paddingPx = UiUtils.dpToPx(10);
                } else {
                    paddingPx = UiUtils.dpToPx(10);
                }
            }
        }

        if (tab.getPaddingLeft() != paddingPx) {
            tab.setPadding(paddingPx, 0, paddingPx, 0);
        }
    }

    /**
     * The tab's content fragment as the screen whose entries the settings button's menu lists
     * (ThunkRunner kind 4), or null when the fragment is detached or the child is not one; found
     * as getCurrentBrowser finds it.
     */
    public final PlayerActionListener currentScreen() {
        if (!isAdded()) {
            return null;
        }
        androidx.fragment.app.Fragment child = getChildFragmentManager().findFragmentById(R.id.vod_lib_content);
        return child instanceof PlayerActionListener ? (PlayerActionListener) child : null;
    }

    /**
     * Returns the child in vod_lib_content only when it is a ParentOwner whose root view exists
     * and that is also a ContentPane; a pane without a view counts as absent.
     */
    public final ContentPane getCurrentBrowser() {
        ParentOwner fragment;
        if (isAdded()) {
            androidx.fragment.app.Fragment child = getChildFragmentManager().findFragmentById(R.id.vod_lib_content);
            fragment = child instanceof ParentOwner ? (ParentOwner) child : null;
        } else {
            fragment = null;
        }
        if (fragment == null || fragment.rootView == null) {
            fragment = null;
        }
        if (fragment instanceof ContentPane) {
            return (ContentPane) fragment;
        }
        return null;
    }

    @Override
    public final void onDestroyView() {
        HomeCategoryCache.listeners.remove(this.mediaListener);
        ProgrammeCache.invalidationListeners.remove(this.storageListener);
        LifecycleDispatcher.unregister(this.libraryListener);
        this.tabScroll.removeCallbacks(this.layoutRunnable);
        this.tabViews.clear();
        this.chipViews.clear();
        super.onDestroyView();
    }

    @Override
    public final void bindSource(VodItem vodItem) {
        // Mask 10 keeps the folder and drops the argument and sub-folder, and the jump into
        // Folders is recorded in history.
        openTab$default(this, VodTab.Folders, null, vodItem, null, 10);
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!this.archiveMode) {
            VodService.catalog.ensureLoaded();
        }
        this.collapsingColumn = (CollapsingColumn) view;
        this.headerView = view.findViewById(NPFog.d(2137092891));
        this.toolbarRow = (ViewGroup) view.findViewById(NPFog.d(2137092879));
        this.collapseToggle = view.findViewById(NPFog.d(2137092872));
        this.tabScroll = (HorizontalScrollView) view.findViewById(NPFog.d(2137092868));
        this.tabContainer = (LinearLayout) view.findViewById(NPFog.d(2137092869));
        this.wideChipHost = (ViewGroup) view.findViewById(NPFog.d(2137092867));
        this.chipRowPlaceholder = view.findViewById(NPFog.d(2137092877));
        this.narrowChipHost = (ViewGroup) view.findViewById(NPFog.d(2137092876));
        this.jumpButton = (IconView) view.findViewById(NPFog.d(2137092865));
        this.sortButton = (IconView) view.findViewById(NPFog.d(2137092870));
        this.settingsButton = (IconView) view.findViewById(NPFog.d(2137092871));
        this.loadingView = view.findViewById(NPFog.d(2137092864));
        this.tabViews.clear();
        this.chipViews.clear();
        this.chipLabels = EmptyList.INSTANCE;
        this.tabs = EmptyList.INSTANCE;
        this.selectedTab = null;
        this.tabsLoaded = false;
        this.compactLayout = null;
        this.forceAllTab = false;
        this.history.clear();
        this.collapsingColumn.setExtraOf(new LayoutChangeListener6(this, 0));

        LinearLayout layout = new LinearLayout(view.getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setClipChildren(false);
        layout.setClipToPadding(false);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.chipContainer = layout;
        // The chip container starts in the wide host, and layoutChips moves it once widths are
        // known.
        this.wideChipHost.addView(layout);

        Context context = view.getContext();
        // An alpha of 102 out of 255 leaves the dark background at 40% opacity over the content.
        this.headerView.setBackgroundColor(ColorUtils.withAlpha(UiUtils.getThemeColor(R.attr.bg_dark, context), 102));
        this.headerView.setOutlineProvider(null);
        this.headerView.setTranslationZ(UiUtils.dpToPx(1));

        // On TV the toolbar is 56dp tall and the three icons are 48dp wide; layoutChips sums these
        // widths.
        if (DeviceProfileProvider.resolveUiConfig().tv) {
            ViewGroup.LayoutParams layoutParams = this.toolbarRow.getLayoutParams();
            layoutParams.height = UiUtils.dpToPx(56);
            this.toolbarRow.setLayoutParams(layoutParams);
            for (View icon : Arrays.asList(new View[]{this.jumpButton, this.sortButton, this.settingsButton})) {
                ViewGroup.LayoutParams iconParams = icon.getLayoutParams();
                iconParams.width = UiUtils.dpToPx(48);
                icon.setLayoutParams(iconParams);
            }
        }

        this.collapseToggle.setOnClickListener(new ClickDispatcher2(2, this));
        this.jumpButton.setIcon(new IconRes(69));
        this.sortButton.setIcon(new IconRes(106));
        this.settingsButton.setIcon(new IconRes(73));
        UiUtils.applyFocusAnimator(new View[]{this.jumpButton, this.sortButton, this.settingsButton});

        ViewCompat.setTooltipText(this.jumpButton,
                BaseApplication.instance.getString(R.string.vod_catalog_jump));
        ViewCompat.setTooltipText(this.settingsButton,
                BaseApplication.instance.getString(R.string.menu_settings));

        this.jumpButton.setOnClickListener(new ClickDispatcher3(2, this));
        this.sortButton.setOnClickListener(new SortClickListener(3, this));
        this.settingsButton.setOnClickListener(new MultiClickListener(2, this));
        for (View icon : Arrays.asList(new View[]{this.jumpButton, this.sortButton, this.settingsButton})) {
            icon.setOnKeyListener(new KeyEventHandler2(3, this));
        }

        view.addOnLayoutChangeListener(new LayoutChangeListener6(this, 0));
        this.tabScroll.addOnLayoutChangeListener(new LayoutChangeHandler2(1, this));
        this.tabScroll.setOnTouchListener(new ScrollTouchListener(this));
        this.tabContainer.addOnLayoutChangeListener(new LayoutChangeListener4(this, 0));
        ViewHooks.observe(view, new RootObserver(this, view));
        ViewHooks.observeChanges(view, new RootChangeObserver(view, this, 1));
        ViewHooks.observeRemoval(view, new RootRemovalObserver(this, view));

        HomeCategoryCache.listeners.add(this.mediaListener);
        ProgrammeCache.invalidationListeners.add(this.storageListener);
        LifecycleDispatcher.register(this.libraryListener);
        Warmup.INSTANCE.ensureStarted();

        // Same wait condition as refreshTabs: show the loading view, ask the category cache to
        // refresh, and schedule a LoadTimeoutRunnable after 2.5 s; refreshTabs calls finishLoading
        // once the condition no longer holds.
        if (!this.archiveMode && HomeCategoryCache.categories == null
                && (!HomeCategoryCache.cacheLoaded || !HomeCategoryCache.cacheValid)) {
            this.loadingView.setVisibility(View.VISIBLE);
            HomeCategoryCache.requestRefresh(true, false);
            TaskUtils.mainHandler.getValue().postDelayed(new LoadTimeoutRunnable(this), 2500L);
            return;
        }
        finishLoading();
    }

    @Override
    public final void setRenderer(HomeEntry entry) {
        String formattedMetaKey = entry.key;
        if (formattedMetaKey == null) {
            return;
        }

        if (formattedMetaKey.equals("fav")) {
            openTab$default(this, VodTab.Favorites, null, null, null, 14);
            return;
        }

        if (formattedMetaKey.equals("rec")) {
            // Without a Recordings tab, the recordings open in an AdapterSheet over the activity
            // instead.
            if (this.tabs.contains(VodTab.Recordings)) {
                openTab$default(this, VodTab.Recordings, null, null, null, 14);
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {
                new AdapterSheet(new RecordingsAdapter(activity), null, null, 6).show(activity);
            }
            return;
        }

        if (Strings2.startsWith(formattedMetaKey, "tv:", false)) {
            if (this.tabs.contains(VodTab.FromTv)) {
                // Mask 12 keeps the argument, so "tv:X" opens From TV with argument "X"; nothing
                // happens when From TV is not listed.
                openTab$default(this, VodTab.FromTv, formattedMetaKey.substring(3), null, null, 12);
            }
            return;
        }

        if (Strings2.startsWith(formattedMetaKey, "cat:", false)) {
            VodTab targetTab = VodTab.All;
            // When All is listed it is used directly; otherwise the tab is chosen from how many of
            // the entry's cards are counted below.
            if (!this.tabs.contains(VodTab.All)) {
                ArrayList<Card> cards = entry.cards;
                int totalCount = 0;

                // Counts cards that look like series content.
                for (Card card : cards) {
                    // A card is skipped only when its item kind is Show and the navigator's kind
                    // is not Series, Season or Episode; every other card is counted.
                    if (card.item.kind == ContentGroup.Show) {
                        GroupKind kind = Analytics.navigator.kindOf(card.item);
                        if (kind != GroupKind.Series && kind != GroupKind.Season && kind != GroupKind.Episode) {
                            continue;
                        }
                    }
                    // A negative count after the increment means the int wrapped around.
                    if (++totalCount < 0) {
                        CollectionsHelper.throwCountOverflow();
                        throw null;
                    }
                }

                // Example with 10 cards: 3 counted gives All when Movies and Series are both
                // listed; 6 counted (12 > 10) gives Series if listed; 0 counted gives Movies if
                // listed, else Series.
                if (1 <= totalCount && totalCount * 2 <= cards.size() && this.tabs.contains(VodTab.Movies)
                        && this.tabs.contains(VodTab.Series)) {
                    targetTab = VodTab.All;
                } else if (totalCount * 2 > cards.size() && this.tabs.contains(VodTab.Series)) {
                    targetTab = VodTab.Series;
                } else {
                    targetTab = this.tabs.contains(VodTab.Movies) ? VodTab.Movies : VodTab.Series;
                }
            }

            VodTab allTab = VodTab.All;
            // All is not listed, so it is forced in: computeTabs then inserts it and rebuildTabs
            // shows it before openTab$default asks pickTab for it.
            if (targetTab == allTab && !this.tabs.contains(allTab)) {
                this.forceAllTab = true;
                this.tabs = computeTabs();
                rebuildTabs();
            }

            // Drops the 4-character "cat:" prefix and passes the category key as the argument.
            openTab$default(this, targetTab, formattedMetaKey.substring(4), null, null, 12);
            return;
        }

        if (Strings2.startsWith(formattedMetaKey, "dir:", false)) {
            String dirPath = formattedMetaKey.substring(4);
            // The directory loader runs once VodService is ready and receives the path after
            // "dir:".
            VodService.whenReady(VodService.INSTANCE, new DirectoryLoader(dirPath, 8, this));
        }
    }

    @Override
    public final void onContentReset() {
        CollapsingColumn column = this.collapsingColumn;
        if (column.collapsed) {
            column.post(new ExpandRunnable(1, column));
        }
    }

    @Override
    public final String getScreenName() {
        return "vod_section";
    }

    @Override
    public final boolean shouldFocusOnResume() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.vod_library_screen;
    }

    @Override
    public final boolean onNavigateUp() {
        // Up goes to the content pane first and falls back to the selected tab.
        return focusContent() || focusSelectedTab();
    }

    @Override
    public final boolean isFullscreen() {
        ContentPane currentBrowser = getCurrentBrowser();
        ArrayList<HistoryEntry> history = this.history;
        HistoryEntry lastHistoryEntry = ListUtils.lastOrNull(history);
        if (lastHistoryEntry != null && lastHistoryEntry.secondTab == this.selectedTab) {
            VodItem folder = lastHistoryEntry.folder;
            if (folder != null && currentBrowser instanceof VodScreen) {
                VodScreen vodScreen = (VodScreen) currentBrowser;
                VodItem currentFolder = vodScreen.currentGroup;
                // Reaching the jump's folder again, either as the same object or by key with a
                // matching provider, returns to the origin tab; in any other folder the screen
                // steps back first.
                if (currentFolder != folder) {
                    if (Objects2.equal(currentFolder.key, folder.key)) {
                        int providerId = folder.providerId;
                        // A provider ID of 0 on the recorded folder matches a folder from any
                        // provider.
                        if (providerId == 0 || vodScreen.currentGroup.providerId == providerId) {
                            history.remove(history.size() - 1);
                            showTab(lastHistoryEntry.firstTab, false, false);
                            return true;
                        }
                    }
                    if (vodScreen.goBack()) {
                        return true;
                    }
                }
            }
            // Also reached when the screen could not step back, so the jump is undone as the last
            // resort.
            history.remove(history.size() - 1);
            showTab(lastHistoryEntry.firstTab, false, false);
            return true;
        }

        history.clear();
        // With focus in the header and no touch mode, back is not consumed here.
        if (this.headerView.hasFocus()) {
            View root = this.rootView;
            if (root != null && !root.isInTouchMode()) {
                return false;
            }
        }
        return currentBrowser != null && currentBrowser.onBack();
    }

    @Override
    public final void bindFolder(VodItem vodItem) {
        this.pendingFolder = vodItem;
        showTab(VodTab.Folders, false, false);
    }

    /**
     * Archive mode gives From TV plus Recordings when recordings are active. Otherwise the list
     * keeps the fixed order Home, Movies, Series, All, From TV, Recordings, Favorites, Folders,
     * and it is never empty, because Folders is added whenever archive and recordings are both
     * missing.
     */
    public final List<VodTab> computeTabs() {
        RecordingsProvider recordingsProvider = RecordingsProvider.INSTANCE;
        if (this.archiveMode) {
            VodTab[] tabArray = {VodTab.FromTv, !recordingsProvider.hasActiveRecordings() ? null : VodTab.Recordings};
            return ArrayUtils.filterNotNull(tabArray);
        }

        // An empty selection means every provider is allowed, as the root scan below treats it.
        int[] providerIds = SettingsApplier.getSelectedSubtitleIds();
        VodCatalog catalog = VodService.catalog;
        // Movies and Series are listed only when hasSection finds their root section in the
        // catalog narrowed to the selected providers, using the catalog's hasCategories as the
        // test.
        boolean hasMovies = VodCatalog.Companion.hasSection(catalog.filterByProviders(providerIds),
                "root_vod", ContentGroup.moviesTitle(),
                new ReflectiveFunction(1, catalog, VodCatalog.class,
                        "hasCategories", "hasCategories(Lstudio/daldefen/ottnavigator/service/vod/VodItem;)Z", 0));

        boolean hasSeries = VodCatalog.Companion.hasSection(catalog.filterByProviders(providerIds),
                "root_series", ContentGroup.seriesTitle(),
                new ReflectiveFunction(1, catalog, VodCatalog.class,
                        "hasCategories", "hasCategories(Lstudio/daldefen/ottnavigator/service/vod/VodItem;)Z", 0));

        SynchronizedList<VodItem> rootItems = catalog.store.roots;
        boolean hasUncategorized = false;
        // One root item of an allowed provider is enough; a provider ID of 0 counts as allowed.
        if (!rootItems.isEmpty()) {
            for (VodItem vodItem : rootItems) {
                int providerId = vodItem.providerId;
                if (providerId == 0 || providerIds.length == 0 || ArrayUtils.contains(providerId, providerIds)) {
                    hasUncategorized = true;
                    break;
                }
            }
        }

        // A negative favorites preference hides the Favorites tab; 0 and above show it.
        boolean hasFavorites = ((int) Prefs.favoritesTab.getLong(true)) >= 0;

        int pendingCount = getPendingCount();

        boolean hasArchive = ProgrammeCache.isEnabledOnDevice()
                && MainController.Screen.Archive.available;

        boolean hasRecordings = recordingsProvider.hasActiveRecordings();

        ArrayList<VodTab> tabList = new ArrayList<>(7);
        // Home is listed exactly when the home screen has categories, which matches pickTab's Home
        // default.
        if (pendingCount > 0) {
            tabList.add(VodTab.Home);
        }
        if (hasMovies) {
            tabList.add(VodTab.Movies);
        }
        if (hasSeries) {
            tabList.add(VodTab.Series);
        }
        // All appears only as a substitute when there is neither a Movies nor a Series section but
        // there are uncategorized roots.
        if (!hasMovies && !hasSeries && hasUncategorized) {
            tabList.add(VodTab.All);
        }
        if (hasArchive) {
            tabList.add(VodTab.FromTv);
        }
        if (hasRecordings) {
            tabList.add(VodTab.Recordings);
        }
        if (hasFavorites) {
            tabList.add(VodTab.Favorites);
        }
        if (hasUncategorized || (!hasArchive && !hasRecordings)) {
            tabList.add(VodTab.Folders);
        }

        // Insert a temporary "All" tab right after Movies/Series.
        if (this.forceAllTab && !tabList.contains(VodTab.All)) {
            // Example: [Home, Movies, Series, From TV, Folders] gives a split of max(1, 2) + 1 =
            // 3, so All goes after Series. With neither Movies nor Series both indexes are -1, the
            // split is 0, and All goes first.
            int split = Math.max(tabList.indexOf(VodTab.Movies), tabList.indexOf(VodTab.Series)) + 1;
            List<VodTab> head = tabList.subList(0, split);
            List<VodTab> tail = tabList.subList(split, tabList.size());
            return ListUtils.plus(ListUtils.plusElement(head, VodTab.All), tail);
        }

        return tabList;
    }

    /**
     * Key handler for the header's tabs, chips and buttons: left and right walk the visible
     * focusable controls, and down, up, menu and search have their own actions; only key-down
     * events are handled.
     */
    public final boolean onTabKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        // In right-to-left layouts the left and right keys swap directions, so moving always
        // follows the visual order.
        boolean isRtlLayout = this.toolbarRow.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int focusDirection;

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                focusDirection = isRtlLayout ? 1 : -1;
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                focusDirection = isRtlLayout ? -1 : 1;
                break;

            default:
                focusDirection = 0;
                break;
        }

        if (focusDirection != 0) {
            // The order walked is all tabs, then all chips, then the jump, sort and settings
            // buttons, leaving out hidden or unfocusable ones.
            ArrayList focusableCandidates = new ArrayList(ListUtils.plus(this.tabViews.values(), this.chipViews));
            ArrayList fullCandidates = new ArrayList(ListUtils.plus(focusableCandidates,
                    Arrays.asList(new IconView[]{this.jumpButton, this.sortButton, this.settingsButton})));
            ArrayList<View> visibleCandidates = new ArrayList<>();

            for (Object candidateObj : fullCandidates) {
                View candidate = (View) candidateObj;
                if (candidate.getVisibility() == View.VISIBLE && candidate.isFocusable()) {
                    visibleCandidates.add(candidate);
                }
            }

            int currentIndex = visibleCandidates.indexOf(view);
            // When the view is not among the candidates its index is -1, so right moves to the
            // first candidate and left finds nothing.
            View nextFocus = ListUtils.getOrNull(currentIndex + focusDirection, visibleCandidates);

            if (nextFocus != null) {
                nextFocus.requestFocus();
                return true;
            }

            // Only the first press at the left end hands focus out; this stops a held key from
            // carrying on past the row.
            if (focusDirection < 0 && event.getRepeatCount() == 0) {
                // As SportsScreen's first item does (KeyHandler3): the main screen moves focus left, out of the page
                MainController sideMenuHost = UiUtils.getMainComponent(getHostActivity());
                if (sideMenuHost != null) {
                    sideMenuHost.handleLeft();
                }
                return true;
            }

            // A right press at the end is consumed, so focus stays in the row.
            return true;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up is consumed so focus cannot leave the header upward.
                return true;

            case KeyEvent.KEYCODE_DPAD_DOWN: {
                // Down on a tab that is not selected selects it as a user choice and clears
                // history; otherwise it moves into the content. Repeats are consumed without doing
                // anything.
                if (event.getRepeatCount() <= 0) {
                    VodTab matchedTab = null;
                    for (Map.Entry<VodTab, TextView> candidate : this.tabViews.entrySet()) {
                        if (candidate.getValue() == view) {
                            matchedTab = candidate.getKey();
                            break;
                        }
                    }

                    if (matchedTab != null && matchedTab != this.selectedTab) {
                        this.history.clear();
                        showTab(matchedTab, true, false);
                        return true;
                    }

                    focusContent();
                    return true;
                }
                return true;
            }

            case KeyEvent.KEYCODE_MENU: {
                // A first press outside archive mode opens the ThunkRunner kind 4 menu that
                // currentScreen supplies entries for.
                if (event.getRepeatCount() == 0 && !this.archiveMode) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        DialogHelper.show(new ThunkRunner(this, 4, activity), activity);
                        return true;
                    }
                }
                return true;
            }

            case KeyEvent.KEYCODE_SEARCH: {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    MainController mainController = UiUtils.getMainComponent(activity);
                    // The main screen is used only while it is added and has a view; otherwise a
                    // standalone SearchLauncher starts the search.
                    if (mainController == null || !mainController.isAdded() || mainController.rootView == null) {
                        mainController = null;
                    }

                    if (mainController != null) {
                        MainController.showSearch(mainController, null, 3);
                        return true;
                    }
                    new SearchLauncher(activity, null, null, null, 30);
                    return true;
                }
                return true;
            }

            default:
                return false;
        }
    }

    @Override
    public final void prepare() {
        ArrayList<TextView> chipViews = this.chipViews;
        if (!isAdded() || this.rootView == null) {
            return;
        }

        ContentPane currentBrowser = getCurrentBrowser();
        boolean canJump = currentBrowser != null && currentBrowser.canJump();
        boolean canSortFilter = currentBrowser != null && currentBrowser.canSortFilter();

        boolean chipFocused = false;
        for (TextView chip : chipViews) {
            if (chip.isFocused()) {
                chipFocused = true;
                break;
            }
        }
        // Focus sits on a control that is about to disappear or be rebuilt.
        boolean refocusTabs = (this.jumpButton.isFocused() && !canJump)
                || (this.sortButton.isFocused() && !canSortFilter)
                || chipFocused;

        // On the next layout, layoutChips counts only the buttons made visible here.
        this.jumpButton.setVisibility(canJump ? View.VISIBLE : View.GONE);
        this.sortButton.setVisibility(canSortFilter ? View.VISIBLE : View.GONE);
        this.settingsButton.setVisibility(!this.archiveMode ? View.VISIBLE : View.GONE);

        // The sort button's tooltip depends on the tab: a sort-order text on Folders, and a
        // sort-and-filter text elsewhere.
        int sortHint = this.selectedTab == VodTab.Folders ? R.string.select_sort_order : R.string.vod_catalog_sort_filter;
        ViewCompat.setTooltipText(this.sortButton, BaseApplication.instance.getString(sortHint));

        Collection filters = currentBrowser != null ? currentBrowser.getFilterChips() : EmptyList.INSTANCE;
        NamedCallback providerFilter = null;

        if (!this.archiveMode) {
            int[] providerIds = SettingsApplier.getSelectedSubtitleIds();

            // The provider chip joins the names of the visible providers whose IDs are selected,
            // such as "A, B" for two, and clearing it goes through ProviderFilterClear.
            if (providerIds.length != 0) {
                ArrayList<ProviderRegistry.ProviderEntry> selectedProviders = new ArrayList<>();
                for (ProviderRegistry.ProviderEntry providerEntry : ProviderRegistry.visibleProviders) {
                    if (ArrayUtils.contains(providerEntry.id, providerIds)) {
                        selectedProviders.add(providerEntry);
                    }
                }

                ArrayList<String> selectedNames = new ArrayList<>(IterableUtils.sizeOrDefault(selectedProviders, 10));
                for (ProviderRegistry.ProviderEntry providerEntry : selectedProviders) {
                    selectedNames.add(providerEntry.name);
                }

                // Selected IDs that match no visible provider produce no chip.
                if (!selectedNames.isEmpty()) {
                    providerFilter = new NamedCallback(ListUtils.joinToString(selectedNames, ", ", null, null, null, 62),
                            new ProviderFilterClear(this));
                }
            }
        }

        // The provider chip, if any, comes after the pane's own filter chips.
        ArrayList<NamedCallback> chips = new ArrayList<>(ListUtils.plus(filters, CollectionsHelper.listOfNotNull(providerFilter)));
        ArrayList<String> newChipLabels = new ArrayList<>(IterableUtils.sizeOrDefault(chips, 10));
        for (NamedCallback chip : chips) {
            newChipLabels.add(chip.name);
        }
        // The count check also forces a rebuild when the views no longer match the stored labels,
        // for example after chipViews was cleared.
        if (!newChipLabels.equals(this.chipLabels) || chipViews.size() != chips.size()) {
            this.chipLabels = newChipLabels;
            this.chipContainer.removeAllViews();
            chipViews.clear();
            LayoutInflater inflater = LayoutInflater.from(this.chipContainer.getContext());
            for (NamedCallback filter : chips) {
                TextView chip = (TextView) inflater.inflate(R.layout.vod_library_chip, this.chipContainer, false);
                chip.setId(R.id.vod_lib_chip);
                // The visible label ends in a cross; the content description pairs the name with a
                // spoken string instead.
                chip.setText(filter.name + "  ✕");
                chip.setContentDescription(filter.name + ": " + BaseApplication.instance.getString(NPFog.d(2138596471)));
                Context context = chip.getContext();
                int backgroundColor = UiUtils.getThemeColor(R.attr.bg_light, context);
                StateListDrawable stateListDrawable = new StateListDrawable();
                // Focused and pressed share one rounded variant and selected and default another,
                // so a chip changes look only when focused or pressed.
                stateListDrawable.addState(new int[]{android.R.attr.state_focused}, CardStatusViews.CardDrawables.createRoundedDrawable(15, backgroundColor, 255));
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, CardStatusViews.CardDrawables.createRoundedDrawable(15, backgroundColor, 255));
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, CardStatusViews.CardDrawables.createRoundedDrawable(15, backgroundColor, 110));
                stateListDrawable.addState(new int[0], CardStatusViews.CardDrawables.createRoundedDrawable(15, backgroundColor, 110));
                if (DeviceProfileProvider.resolveUiConfig().tv) {
                    ViewGroup.LayoutParams layoutParams = chip.getLayoutParams();
                    layoutParams.height = UiUtils.dpToPx(48);
                    chip.setLayoutParams(layoutParams);
                    // A 48dp chip with an inset of 9dp at top and bottom shows a 30dp background
                    // while keeping a 48dp touch and focus area on TV.
                    int inset = UiUtils.dpToPx(18) / 2;
                    chip.setBackground(new InsetDrawable(stateListDrawable, 0, inset, 0, inset));
                } else {
                    chip.setBackground(stateListDrawable);
                }

                UiUtils.applyFocusAnimator(new View[]{chip});
                chip.setOnKeyListener(new KeyEventHandler2(3, this));

                this.chipContainer.addView(chip);
                chipViews.add(chip);
            }
        }

        // Listeners are bound again on every call because the callbacks are new each time even
        // when the views are reused; the index pairs each view with the callback at the same
        // position, since both lists were built in the same order.
        int i = 0;
        for (TextView chip : chipViews) {
            int index = i++;
            chip.setOnClickListener(new ItemClickListener(index, chips));
        }

        layoutChips();

        // Focus is moved only without touch mode and when focus has already left the header, so a
        // move to another header control is kept.
        if (refocusTabs) {
            if (!this.headerView.hasFocus()) {
                View root = this.rootView;
                if (root != null && !root.isInTouchMode()) {
                    focusSelectedTab();
                }
            }
        }
    }

    /**
     * Needs a measured root view. It sets compactLayout (under 600dp wide) and shortScreen (under
     * 480dp tall) and adjusts the collapse toggle, the collapsing state, the fade edges and the
     * space left for the clock.
     */
    public final void updateLayout() {
        View view = this.rootView;
        if (view == null || view.getWidth() <= 0) {
            return;
        }

        float density = getResources().getDisplayMetrics().density;
        // Example: 1280px at density 2 is 640dp, which is not compact.
        boolean compact = view.getWidth() / density < 600.0f;
        Activity activity = getActivity();
        Window window;
        View decorView;
        int height;
        // The window height is preferred, so an on-screen keyboard or insets shrinking the root
        // view do not count as a short screen.
        if (activity != null && (window = activity.getWindow()) != null && (decorView = window.getDecorView()) != null) {
            height = decorView.getHeight();
        } else {
            height = view.getHeight();
        }

        this.shortScreen = height / density < 480.0f;

        // Tab paddings are recomputed only when the compact state flips, not on every layout.
        if (!Objects2.equal(this.compactLayout, compact)) {
            this.compactLayout = compact;
            for (TextView tab : this.tabViews.values()) {
                updateTabPadding(tab);
            }
        }

        // The collapse toggle is hidden only on wide screens that are not forced into TV mode and
        // are at least as wide as they are tall.
        boolean hideCollapseToggle = !DeviceProfileProvider.isForcedTv()
                && !compact && view.getHeight() <= view.getWidth();
        this.collapseToggle.setVisibility(hideCollapseToggle ? View.GONE : View.VISIBLE);

        boolean isCollapsing = DeviceProfileProvider.resolveUiConfig().tv
                && (Objects2.equal(this.compactLayout, Boolean.TRUE) || this.shortScreen);
        this.collapsingColumn.setCollapsing(isCollapsing);

        this.tabScroll.setFadingEdgeLength(UiUtils.dpToPx(compact ? 12 : 24));

        Activity activity2;
        TextView timeView;
        // The clock is considered only when the parent is the main screen and the activity's clock
        // view is visible.
        if (!(getParentFragment() instanceof MainController) || (activity2 = getActivity()) == null
                || (timeView = (TextView) activity2.findViewById(NPFog.d(2137089077))) == null
                || timeView.getVisibility() != View.VISIBLE) {
            timeView = null;
        }

        // Leave room on the right for the clock of the main screen.
        int timeWidth;
        if (timeView == null) {
            timeWidth = UiUtils.dpToPx(8);
        } else {
            // A sample time measures the widest expected clock. The reserved space is the larger
            // of the view's width and that text plus paddings, plus 14dp; without a clock it is
            // 8dp.
            int textWidth = (int) timeView.getPaint().measureText("00:00 AM");
            int paddingHorizontal = timeView.getPaddingRight() + timeView.getPaddingLeft();
            timeWidth = Math.max(timeView.getWidth(), textWidth + paddingHorizontal) + UiUtils.dpToPx(14);
        }

        ViewGroup toolbar = this.toolbarRow;
        if (toolbar.getPaddingRight() != timeWidth) {
            toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop(), timeWidth, toolbar.getPaddingBottom());
        }

        // Chip placement and tab scrolling depend on the widths just changed, so both run again.
        layoutChips();
        scrollToSelectedTab();
    }

    @Override
    public final MainController.Screen getScreenType() {
        if (this.archiveMode) {
            return MainController.Companion.useVodScreen() ? MainController.Screen.VOD : MainController.Screen.Archive;
        }
        if (BuildFlags.isTvMode && Prefs.vodSplitScreens.getBoolean(true)) {
            if ((this.selectedTab == null ? this.pendingTab : this.selectedTab) == VodTab.Movies) {
                if (VodService.catalog.hasMovieScreen()) {
                    return MainController.Screen.Movies;
                }
            }
            if ((this.selectedTab == null ? this.pendingTab : this.selectedTab) == VodTab.Series) {
                if (VodService.catalog.hasSeriesScreen()) {
                    return MainController.Screen.Series;
                }
            }
        }
        return MainController.Screen.VOD;
    }

    /** Whether a posted focus restore (ActionRunnable kind 3) may still act; on unless turned off. */
    public boolean focusRestoreEnabled = true;
    /** Set while restoreFocus runs, so a restore posted meanwhile does not start another. */
    public boolean restoring;

    public final boolean isRestoring() {
        return this.restoring;
    }

    /** Puts focus back in the library: on its content, or else on the last focused tab. */
    public final void restoreFocus() {
        // The flag is reset in finally, so an exception from a pane cannot leave restoring stuck
        // on.
        this.restoring = true;
        try {
            if (!focusContent() && this.lastFocusedTab != null) {
                this.lastFocusedTab.requestFocus();
            }
        } finally {
            this.restoring = false;
        }
    }

    public final boolean focusContent() {
        // False when there is no live content pane or the pane took no focus.
        ContentPane currentBrowser = getCurrentBrowser();
        return currentBrowser != null && currentBrowser.focusContent();
    }

    /** Tabs were opened from other tabs (history), so back still leads somewhere in the library. */
    public final boolean hasOpenBrowserHistory() {
        return !this.history.isEmpty();
    }

    /** Gives focus where it goes first: the content, else the selected tab (as onNavigateUp). */
    public final void requestDefaultFocus() {
        if (!focusContent()) {
            focusSelectedTab();
        }
    }

    @Override
    public final void setVolumeMuted(int index, boolean muted) {
        // Only a muted call with a negative index resets the column offset; every other call is
        // ignored.
        if (muted && index < 0) {
            this.collapsingColumn.applyOffset(0);
        }
    }

    public final VodTab findFocusedTab() {
        // Only the tab view itself having focus counts, not any descendant of it.
        for (Map.Entry<VodTab, TextView> entry : this.tabViews.entrySet()) {
            if (entry.getValue().isFocused()) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public final boolean isReady() {
        // Not ready only while the last showTab asked to keep focus on the header and the header
        // still has it.
        if (this.focusOnHeader) {
            if (this.headerView.hasFocus()) {
                return false;
            }
        }
        return true;
    }

    public final int getPendingCount() {
        // The number of home categories, or 0 in archive mode or before the categories exist;
        // computeTabs and pickTab use it to decide on Home.
        if (!this.archiveMode) {
            ArrayList categories = HomeCategoryCache.categories;
            if (categories != null) {
                return categories.size();
            }
        }
        return 0;
    }

    @Override
    public final boolean focusSelectedTab() {
        // The column offset is reset first, and the result is false when no tab is selected or the
        // view refuses focus.
        this.collapsingColumn.applyOffset(0);
        TextView activeTab = this.tabViews.get(this.selectedTab);
        return activeTab != null && activeTab.requestFocus();
    }

    /**
     * One tab jump: firstTab is where it started, secondTab where it went, and folder is the
     * folder opened with it, or null.
     */
    public static final class HistoryEntry {

        public final VodTab firstTab;

        public final VodTab secondTab;

        public final VodItem folder;

        public HistoryEntry(VodTab tab1, VodTab tab2, VodItem vodItem) {
            this.firstTab = tab1;
            this.secondTab = tab2;
            this.folder = vodItem;
        }
    }

    /** Chooses the tab that the library shows. */
    public static final class TabSelector {
        /**
         * The requested tab if it is listed, else the fallback (the tab shown or last used) if it
         * is listed, else Home while the home screen has categories (computeTabs lists it then)
         * or nothing is listed, else the first listed tab.
         */
        public static VodTab pickTab(List<? extends VodTab> tabs, VodTab requested, VodTab fallback, int pendingCount) {
            if (requested != null && tabs.contains(requested)) {
                return requested;
            }
            if (fallback != null && tabs.contains(fallback)) {
                return fallback;
            }
            // Example: with [Movies, Series], a request for From TV, no fallback and no
            // categories, the result is Movies; with an empty list the result is Home even though
            // Home is not listed.
            return pendingCount > 0 || tabs.isEmpty() ? VodTab.Home : tabs.get(0);
        }
    }
}
