/*
 * Runnable that asks a PlaylistLoader for a refresh, but only if the request it was made for is
 * still the current one and its view, when one was given, is still attached to a window.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class DeferredRefresh implements Runnable {
    public final WeakReference viewRef;
    public final PlaylistLoader loader;
    public final int requestId;

    public DeferredRefresh(WeakReference weakReference, PlaylistLoader playlistLoader, int requestId) {
        this.viewRef = weakReference;
        this.loader = playlistLoader;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        View view;
        try {
            boolean viewStillAttached = true;
            // A null viewRef puts no condition on the view; otherwise a cleared reference or a
            // detached view cancels the refresh.
            if (this.viewRef != null && ((view = (View) this.viewRef.get()) == null || !view.isAttachedToWindow())) {
                viewStillAttached = false;
            }
            if (viewStillAttached) {
                PlaylistLoader loader = this.loader;
                int requestId = this.requestId;
                // Under the loader's lock, a pendingId other than requestId means a later request
                // took over, so this returns without clearing pending.
                synchronized (loader.refreshLock) {
                    if (loader.pendingId != requestId) {
                        return;
                    }
                    loader.pending = false;
                    UnitObject unitObject = UnitObject.instance;
                }
                // Checked again outside the lock against the counter, so a request started after
                // this one still suppresses the refresh.
                if (requestId == loader.requestCounter.get()) {
                    loader.performRefresh(true);
                }
            }
        } catch (Exception e) {
            // Any exception is logged instead of escaping to the thread that runs this.
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
