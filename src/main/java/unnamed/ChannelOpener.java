package unnamed;

import androidx.fragment.app.FragmentActivity;

import studio.daldefen.ottnavigator.MainController;

/**
 * Opens what the start intent or a deep link left on the main controller: the channel of
 * channelId, live, or in the archive from "_auto_open_vid_from" with "_auto_open_vid_pos" into
 * it. The id is taken (cleared) only once its channel is found in the channel lists; until then
 * it stays for the next try. VOD and recording ids stay on the controller for their screens.
 */
public final class ChannelOpener implements Runnable {
    public final ChannelListManager source;
    public final MainController controller;

    public ChannelOpener(ChannelListManager source, MainController controller) {
        this.source = source;
        this.controller = controller;
    }

    @Override
    public final void run() {
        MainController controller = this.controller;
        String channelId = controller.channelId;
        FragmentActivity activity = controller.getActivity();
        if (channelId == null || activity == null || activity.isFinishing()) {
            return;
        }
        Channel channel = ChannelListManager.findChannel(this.source, channelId);
        if (channel == null) {
            return;
        }
        controller.channelId = null;
        Pair2<Long, Long> position = controller.positionToOpen;
        controller.positionToOpen = null;
        if (position != null && position.first != null && position.first > 0) {
            // The archive from the given start time; the position goes in as the shift.
            int startSec = (int) (position.first / 1000L);
            ListItem show = new ListItem(startSec, "", startSec, channel.channelKey);
            show.kind = ListItem.KIND_PLACEHOLDER;
            long offset = position.second != null ? position.second : 0L;
            new PlayerLauncher2(activity, 1, channel, show, null, offset, 0, null, false).run();
        } else {
            new PlayerLauncher2(activity, 0, channel, null, null, 0L, 0, null, false).run();
        }
    }
}
