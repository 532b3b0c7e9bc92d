/*
 * Applies a newly received BrowseState to an ArchiveBrowser that is still attached and has a root
 * view. It stores the state and rebuilds the visible tabs. It then repairs the selected tab and
 * the selected stream so both point at content in the new state. Next it builds the tab UI or
 * updates the existing controller, and finally asks the wrapped PlayerControls to prepare.
 * Exceptions are logged and swallowed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StateUpdateTask implements Runnable {
    public final ArchiveBrowser browser;
    public final BrowseState state;

    public StateUpdateTask(ArchiveBrowser channelBrowserFragment, BrowseState browseState) {
        this.browser = channelBrowserFragment;
        this.state = browseState;
    }

    @Override
    public final void run() {
        BrowseState browseState = this.state;
        // A tab missing from this map is treated as having no items.
        Map<BrowseTab, List<BrowseItem>> map = browseState.itemsByTab;
        ArchiveBrowser channelBrowserFragment = this.browser;
        try {
            if (channelBrowserFragment.isAttached() && channelBrowserFragment.rootView != null) {
                BrowseState browseState2 = channelBrowserFragment.browseState;
                // The filter comparison uses the state held before the overwrite below, and it
                // later decides whether the adapter is only refreshed or fully reloaded.
                boolean zA = Objects2.areEqual(browseState2 != null ? browseState2.filter : null, browseState.filter);
                channelBrowserFragment.browseState = browseState;
                channelBrowserFragment.stateReceived = true;
                Iterable<BrowseTab> iterable = BrowseTab.entries;
                ArrayList<BrowseTab> arrayList = new ArrayList<>();
                for (BrowseTab browseTab : iterable) {
                    List<BrowseItem> list = map.get(browseTab);
                    if (list == null) {
                        list = EmptyItemList.INSTANCE;
                    }
                    // The Manage tab is always shown, other tabs only when they have items
                    if (browseTab == BrowseTab.Manage || !list.isEmpty()) {
                        arrayList.add(browseTab);
                    }
                }
                // Manage is always added, so visibleTabs is never empty and the first() fallback
                // below always has an element.
                channelBrowserFragment.visibleTabs = arrayList;
                // A Manage selection is replaced too: All is chosen when visible, otherwise the
                // first visible tab; if Manage is the only visible tab, it is chosen again.
                if (!arrayList.contains(channelBrowserFragment.selectedTab) || channelBrowserFragment.selectedTab == BrowseTab.Manage) {
                    BrowseTab browseTab2 = null;
                    for (Object tab : (Iterable<?>) channelBrowserFragment.visibleTabs) {
                        if (((BrowseTab) tab) == BrowseTab.All) {
                            browseTab2 = (BrowseTab) tab;
                            break;
                        }
                    }
                    if (browseTab2 == null) {
                        browseTab2 = ListUtils.first(channelBrowserFragment.visibleTabs);
                    }
                    channelBrowserFragment.selectedTab = browseTab2;
                }
                String str = channelBrowserFragment.selectedStreamId;
                if (str != null) {
                    // Keep the selected stream only if it is still in the selected tab or in the All tab
                    boolean found = false;
                    // The search uses the tab chosen above, so it follows the repaired selection.
                    List<BrowseItem> list2 = map.get(channelBrowserFragment.selectedTab);
                    if (list2 == null) {
                        list2 = EmptyItemList.INSTANCE;
                    }
                    for (Object item : list2) {
                        if (Objects2.areEqual(((BrowseItem) item).streamId, str)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        List<BrowseItem> list3 = map.get(BrowseTab.All);
                        if (list3 == null) {
                            list3 = EmptyItemList.INSTANCE;
                        }
                        for (Object item : list3) {
                            if (Objects2.areEqual(((BrowseItem) item).streamId, str)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        channelBrowserFragment.selectedStreamId = null;
                    }
                }
                ArchiveBrowser.TabController controller = channelBrowserFragment.tabController;
                // With no controller yet the tabs are built from scratch; otherwise they are
                // updated, and the adapter is refreshed when the filter matched the previous state
                // or reloaded when it changed.
                if (controller == null) {
                    channelBrowserFragment.setupTabs();
                } else {
                    controller.updateTabs();
                    if (zA) {
                        controller.adapter.refresh();
                    } else {
                        controller.reload(true);
                    }
                }
                // Skipped when no PlayerControls is wrapped in the browser's context.
                PlayerControls controls = UriCryptoHelper.getWrappedContext(channelBrowserFragment);
                if (controls != null) {
                    controls.prepare();
                }
            }
        } catch (Exception e) {
            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
