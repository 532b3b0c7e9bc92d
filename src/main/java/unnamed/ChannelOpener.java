package unnamed;

import androidx.fragment.app.FragmentActivity;

import studio.daldefen.ottnavigator.MainController;

/**
 * Opens what the start intent or a deep link left on the main controller: the channel of
 * channelId, live, or in the archive from "_auto_open_vid_from" with "_auto_open_vid_pos" into
 * it. The id is taken (cleared) only once its channel is found in the channel lists; until then
 * it stays for the next try. A VOD id ("_auto_open_vod_id") is taken once its item is in the
 * library and opens through OpenItemTask ("_auto_play_vod" goes in as its last argument); a
 * recording id ("_auto_open_rec_id") is looked up off the main thread and started by PlayerTask.
 * Where nothing is found the request goes back to the controller, which shows its start page.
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
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RecordTarget host = new RecordTarget(controller) {
            @Override
            public void deliver(FragmentActivity request) {
                this.controller.performStart();
            }
        };
        String recordingId = controller.recordingId;
        if (recordingId != null) {
            controller.recordingId = null;
            TaskUtils.execute(new PlayerTask(recordingId, activity, host, controller.currentRequestId));
        }
        VodItem item = Analytics.navigator.findById(controller.vodId);
        if (item != null) {
            controller.vodId = null;
            new OpenItemTask(new java.lang.ref.WeakReference(activity), host, controller.currentRequestId, item, activity, controller.playVod).run();
        }
        if (channelId == null) {
            return;
        }
        Channel channel = ChannelListManager.findChannel(this.source, channelId);
        if (channel == null) {
            return;
        }
        controller.channelId = null;
        KotlinPair<Long, Long> position = controller.positionToOpen;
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
