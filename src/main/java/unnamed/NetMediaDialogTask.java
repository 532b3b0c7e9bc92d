/*
 * Shows the result of a local network server search once it completes: a message and a return to
 * the source list when nothing was found, or a pick list of the found servers otherwise. The weak
 * reference only decides whether to go on, so a finished or collected activity gets no UI, while
 * the strongly held activity is the one the message and sheet are attached to. Choosing a server
 * runs an action built from that server, the activity and the shared callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;

public final class NetMediaDialogTask implements Runnable {
    public final WeakReference activityRef;
    public final List items;
    public final Activity activity;
    public final Action callback;

    public NetMediaDialogTask(final WeakReference activityRef, final List items, final Activity activity, final Action callback) {
        this.activityRef = activityRef;
        this.items = items;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Any exception while building the UI is logged and the task ends without rethrowing.
        try {
            final Activity activity = (Activity)activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                boolean isEmpty = items.isEmpty();
                Action callback = this.callback;
                Activity activity2 = this.activity;
                if (isEmpty) {
                    UiUtils instance = UiUtils.INSTANCE;
                    final Context instance2 = BaseApplication.instance;
                    String string = instance2.getString(R.string.media_net_found_none);

                    UiUtils.showMessage(instance, activity2, string);
                    // After the message the source chooser is shown again with the same callback.
                    NetSourceUtils.showNetSources(callback, activity2);
                    return;
                }

                Context baseApplication = BaseApplication.instance;
                final String string2 = baseApplication.getString(R.string.media_net_found_title);
                final OptionSheet menu = new OptionSheet(12, new NetShareCallback(activity2, callback), string2, false);
                int i = 0;
                for (Object o : this.items) {
                    int i2 = i + 1;
                    // The check throws once the counter has overflowed past the int range.
                    if (i < 0) {
                        CollectionsHelper.throwIndexOverflow();
                        throw null;
                    }
                    final ServerDiscovery.Server netEntry = (ServerDiscovery.Server) o;
                    String title = netEntry.title;
                    String url = netEntry.url;
                    // Omit the second line when it only repeats the title
                    if (Objects2.areEqual(url, title)) {
                        url = null;
                    }
                    // The boolean argument is true only for the first server; choosing an entry
                    // runs an ExternalLinkAction for that server.
                    OptionSheet.addOption$default(menu, title, url, null, false, false, null, 1164, null, null, null, null, i == 0, null, null, false, null, null, null, new ExternalLinkAction(netEntry, activity2, callback), 522172);
                    i = i2;
                }
                menu.show(activity2);
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
