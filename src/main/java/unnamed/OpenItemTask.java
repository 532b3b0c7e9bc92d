/*
 * Opens a VOD item on the main thread once the request is still current. It does nothing if a
 * given activity is gone or finishing, if the controller is inactive, or if requestId no longer
 * matches the controller's current one. With no item the host delivers to the channel directly.
 * Otherwise the item is reparented to the current root, and a show opens directly when forceShow
 * is set. Any other item is first offered to the player focus host, and if that does not take it,
 * is opened as a group when it has children or opened directly when it has none.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.MainController;

public final class OpenItemTask implements Runnable {
    public final WeakReference activityRef;
    public final RecordTarget owner;
    public final int requestId;
    public final VodItem item;
    public final FragmentActivity callback;
    public final boolean forceShow;

    public OpenItemTask(WeakReference activity, RecordTarget mainController, int requestId, VodItem item, FragmentActivity channel, boolean opt) {
        this.activityRef = activity;
        this.owner = mainController;
        this.requestId = requestId;
        this.item = item;
        this.callback = channel;
        this.forceShow = opt;
    }

    @Override
    public final void run() {
        final RecordTarget host = this.owner;
        final MainController controller = host.controller;

        try {
            // A null reference skips the activity check entirely.
            if (this.activityRef != null) {
                final Activity activity = (Activity)this.activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            if (!controller.isActive()) {
                return;
            }
            // Drops stale requests, e.g. a task made for request 3 does nothing once the
            // controller is on 4.
            if (requestId != controller.currentRequestId) {
                return;
            }

            final FragmentActivity channel = this.callback;
            final VodItem vodItem = this.item;

            try {
                if (vodItem == null) {
                    host.deliver(channel);
                    return;
                }

                ActivityNavigator nav = Analytics.navigator;
                vodItem.parent = ActivityNavigator.currentRoot();
                if (forceShow && vodItem.kind == ContentGroup.Show) {
                    ActivityNavigator.openWith(nav, channel, vodItem, false, 60);

                }
                else if (!PlayerFocusHost.INSTANCE.handle(channel, this.item, null, false, null, 0, null, 508)) {
                    if (vodItem.childCount() > 0) {
                        MainController.openGroup(controller, null, vodItem, false, null, 5);
                        return;
                    }
                    ActivityNavigator.openWith(nav, channel, vodItem, false, 60);
                }
            }
            catch (Exception e) {
                // Errors are logged here and not rethrown, so a failed open does not crash the
                // posted runnable.
                TaskUtils.logError(e, null);
            }

        }
        catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }

}
