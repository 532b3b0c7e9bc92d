/*
 * Runnable that starts playback of one channel at once, using the same category and breadcrumb
 * steps as PendingSwitch.run but without its analytics report, same-channel check or state reset.
 * The category comes from resolveCategory or, when that is null, from the target's own category.
 * Its key and the channel key form the Bread passed to startPlaybackWithDefaults, and exceptions
 * from either stage are logged rather than thrown.
 */
package studio.daldefen.ottnavigator.ui.views;

import studio.daldefen.ottnavigator.PlayerActivity;

import studio.daldefen.ottnavigator.ui.Bread;
import unnamed.Category;
import unnamed.Channel;
import unnamed.PlaybackController;
import unnamed.TaskUtils;

public final class SwitchRunnable implements Runnable {
    public final ChannelInfoQuickSwitchView view;
    public final Channel channel;

    public SwitchRunnable(ChannelInfoQuickSwitchView view, Channel channel) {
        this.view = view;
        this.channel = channel;
    }

    @Override
    public final void run() {
        SwitchRunnable action = this;
        try {
            ChannelInfoQuickSwitchView switchView = action.view;
            PlaybackController controller = switchView.playbackState;
            PlayerActivity playerActivity = controller.activity;
            Category category = switchView.resolveCategory();

            Channel target = action.channel;

            try {
                String key;
                // For example, when resolveCategory returns null and the target's category has key
                // k, the breadcrumb becomes (k, channelKey); when both are null, the key is null.
                if (category == null) {
                    category = target.category;
                }

                if (category != null) {
                    key = category.key;
                } else {
                    Category category2 = target.category;
                    if (category2 != null) {
                        key = category2.key;
                    } else {
                        key = null;
                    }
                }
                String categoryKey = key;
                Bread breadCrumb = new Bread(categoryKey, target.channelKey);
                // Uses the same fixed arguments as PendingSwitch.run.
                PlayerActivity.startPlaybackWithDefaults(playerActivity, 0, null, target, breadCrumb, 0, 0L, false, 112);
            } catch (Exception err) {
                TaskUtils.logError(err, null);
            }
        } catch (Exception err) {
            TaskUtils.logError(err, null);
        }
    }
}
