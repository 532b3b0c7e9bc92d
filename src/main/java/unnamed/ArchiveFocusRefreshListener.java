/*
 * Refreshes an ArchiveBrowser's playback when its window regains focus, but only if the browser is
 * ready, has a player view and is resumed.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ArchiveFocusRefreshListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final ArchiveBrowser browser;

    public ArchiveFocusRefreshListener(ArchiveBrowser archiveBrowser) {
        this.browser = archiveBrowser;
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Losing focus does nothing, so playback is only refreshed on the way back in.
        if (hasFocus) {
            ArchiveBrowser archiveBrowser = this.browser;
            if (archiveBrowser.isReady() && archiveBrowser.playerView != null && archiveBrowser.resumed) {
                archiveBrowser.refreshPlayback();
            }
        }
    }
}
