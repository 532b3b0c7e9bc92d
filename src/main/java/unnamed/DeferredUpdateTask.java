/*
 * Refreshes an ArchiveBrowser's content only while it is attached and still has a root view,
 * logging any exception instead of letting it escape the run.
 */
package unnamed;

public final class DeferredUpdateTask implements Runnable {
    public final ArchiveBrowser browser;

    public DeferredUpdateTask(ArchiveBrowser channelBrowserFragment) {
        this.browser = channelBrowserFragment;
    }

    @Override
    public final void run() {
        ArchiveBrowser channelBrowserFragment = this.browser;
        try {
            if (channelBrowserFragment.isAttached() && channelBrowserFragment.rootView != null) {
                channelBrowserFragment.refreshContent();
            }
        } catch (Exception e) {
            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
