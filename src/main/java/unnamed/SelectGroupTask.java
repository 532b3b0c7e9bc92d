package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the channels of the guide's new group off the main thread (kind 2), then shows them: the
 * pending channel, when the group has it, becomes the selected row, else the first one.
 */
public final class SelectGroupTask implements Action<UnitObject> {
    public final Category group;
    public final GuideDialog dialog;
    public final Channel pendingChannel;
    public final int kind;

    public SelectGroupTask(Category group, GuideDialog dialog, Channel pendingChannel, int kind) {
        this.group = group;
        this.dialog = dialog;
        this.pendingChannel = pendingChannel;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        final List<Channel> channels = new ArrayList<>((List<Channel>) ChannelListManager.queryChannels(Analytics.channelList, group, false, false, true, false, 46));
        TaskUtils.mainHandler.getValue().post(new Runnable() {
            @Override
            public void run() {
                GuideState state = dialog.guideState;
                // Loads still running for the old list are dropped.
                state.generation.incrementAndGet();
                state.group = group;
                state.items = channels;
                int row = pendingChannel != null ? channels.indexOf(pendingChannel) : -1;
                state.selectedRow = Math.max(row, 0);
                state.selectedItem = null;
                dialog.adapter.notifyDataSetChanged();
                dialog.scrollToRow(state.selectedRow);
            }
        });
        return UnitObject.instance;
    }
}
