/*
 * Runs later to hide a PlaybackFragment's empty view, but only if the request that scheduled it is
 * still current; failures are logged.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewHideTask implements Runnable {
    public final WeakReference viewRef;
    public final PlaybackFragment fragment;
    public final long timestamp;

    public ViewHideTask(WeakReference viewRef, PlaybackFragment fragment, long timestamp) {
        this.viewRef = viewRef;
        this.fragment = fragment;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlaybackFragment owner = fragment;
        try {
            View view = (View) viewRef.get();
            // Skips when the weakly held view was collected or detached, when owner.requestId has
            // moved on (scheduled with 7, now 8), or when search text is present.
            if (view == null || !view.isAttachedToWindow() || owner.requestId != timestamp || owner.searchText.length() != 0) {
                return;
            }
            owner.emptyView.setVisibility(View.GONE);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
