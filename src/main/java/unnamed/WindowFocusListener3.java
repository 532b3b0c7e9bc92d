package unnamed;

import android.view.ViewTreeObserver;

public final class WindowFocusListener3 implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final ArchiveBrowser browser;

    public WindowFocusListener3(ArchiveBrowser archiveBrowser) {
        this.browser = archiveBrowser;
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            ArchiveBrowser archiveBrowser = this.browser;
            if (archiveBrowser.isReady() && archiveBrowser.playerView != null && archiveBrowser.resumed) {
                archiveBrowser.refreshPlayback();
            }
        }
    }
}
