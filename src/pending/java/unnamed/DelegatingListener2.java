/*
 * Passes overlay events on to an optional delegate and ties two of them to a progress tracker. The
 * delegate may be null and is then skipped, while the tracker is always called. onCreate and
 * onReset neither forward nor touch the tracker.
 */
package unnamed;

public final class DelegatingListener2 implements OverlayEventListener {
    public final OverlayEventListener delegate;
    public final ProgressTracker progressTracker;

    public DelegatingListener2(DefaultProgressTracker progressTracker, OverlayEventListener delegate) {
        this.progressTracker = progressTracker;
        this.delegate = delegate;
    }

    @Override
    public final void onBuffering() {
        OverlayEventListener listener = this.delegate;
        if (listener != null) {
            listener.onBuffering();
        }
    }

    @Override
    public final void onClose() {
        OverlayEventListener listener = this.delegate;
        if (listener != null) {
            listener.onClose();
        }
        // The tracker stops loading after the delegate has handled the close.
        this.progressTracker.stopLoading();
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onProgress(int i) {
        OverlayEventListener listener = this.delegate;
        if (listener != null) {
            listener.onProgress(i);
        }
        // Every progress update clears the tracker's cache once the delegate has seen it.
        this.progressTracker.clearCache();
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onResume() {
        OverlayEventListener listener = this.delegate;
        if (listener != null) {
            listener.onResume();
        }
    }
}
