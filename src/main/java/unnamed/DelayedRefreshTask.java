/*
 * Shows a tab on an ArchiveBrowser later, keeping the refreshGeneration value it was created with.
 * When it runs, it acts only if that value still matches and the browser is attached with a root
 * view.
 */
package unnamed;

public final class DelayedRefreshTask implements Runnable {
    public final int generation;
    public final ArchiveBrowser browser;
    public final BrowseTab tab;

    public DelayedRefreshTask(int i, ArchiveBrowser channelBrowserFragment, BrowseTab browseTab) {
        this.generation = i;
        this.browser = channelBrowserFragment;
        this.tab = browseTab;
    }

    @Override
    public final void run() {
        ArchiveBrowser channelBrowserFragment = this.browser;
        try {
            // A changed generation turns this run into a no-op, so only the matching request shows
            // its tab.
            if (this.generation == channelBrowserFragment.refreshGeneration && channelBrowserFragment.isAttached() && channelBrowserFragment.rootView != null) {
                ArchiveBrowser.showTab(channelBrowserFragment, this.tab);
            }
        } catch (Exception e) {
            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
