package unnamed;

import android.app.Activity;

/**
 * A channel's dialog opened from its category's list (ContextAction kind 1): the channel menu
 * (ChannelMenu.showChannelMenu), onDone told when it closes. The category and extra arguments are
 * the callers'; defaults is their mask of left-out arguments.
 */
public final class ChannelDialogs {
    private ChannelDialogs() {
    }

    public static void show(Activity activity, Category category, Channel channel, Object extra, Action onDone) {
        ChannelMenu.showChannelMenu(channel, activity, onDone, null, null);
    }

    public static void show$default(Activity activity, Category category, Channel channel, Object extra, Action onDone, int defaults) {
        show(activity, category, channel, (defaults & 8) != 0 ? null : extra, onDone);
    }
}
