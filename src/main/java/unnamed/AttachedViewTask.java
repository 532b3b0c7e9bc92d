/*
 * Runs a check-then-submit step: if a view is still held and attached to a window, or if no
 * reference was given at all, it sends a ChannelRequest to Telemetry.dispatcher. The request
 * carries the owner's player root view and its current channel activity. An IllegalStateException
 * from that step is dropped without logging, and any other exception is passed to
 * TaskUtils.logError.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.view.View;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.MainController;

public final class AttachedViewTask implements Runnable {
    public final WeakReference viewRef;
    public final MainController owner;

    public AttachedViewTask(WeakReference weakReference, MainController mainController) {
        this.viewRef = weakReference;
        this.owner = mainController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            WeakReference weakReference = this.viewRef;
            // A null reference skips the attachment check entirely, so the request is still sent.
            if (weakReference != null) {
                View view = (View) weakReference.get();
                // The view is held weakly, so it may already have been collected; in that case, or
                // when it is detached, nothing is sent.
                if (view == null) {
                    return;
                }
                if (!view.isAttachedToWindow()) {
                    return;
                }
            }
            try {
                TelemetryState telemetryState = Telemetry.instance;
                MainController mainController = this.owner;
                MainController.PlayerViews playerViews = mainController.playerViews;
                if (playerViews == null) {
                    playerViews = null;
                }
                View view2 = playerViews.rootView;
                FragmentActivity channel = mainController.currentChannel();
                // The same channel activity is passed both to submit and inside the request.
                Telemetry.dispatcher.submit(channel, true, new ChannelRequest(view2, 1, channel));
            } catch (IllegalStateException unused) {
            }
        } catch (Exception e) {
            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
