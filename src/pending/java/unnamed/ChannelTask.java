package unnamed;

import java.util.Collection;

/**
 * Two callbacks on channels, by kind:
 * - 0 (ChannelMenuTask kind 0): the second action of a channel's dialog, run as an Action: it runs
 *   the menu's callback (first is the channel);
 * - 1 (SubtitleTask kind 0, the hide list of a category's bulk menu): apply hides the ticked
 *   channels ("hide" in their data, as ChannelData.isHidden reads it) and shows the rest again,
 *   saves the list, and hands the hidden ones to the Callback3 in first.
 */
public final class ChannelTask implements Action<Object> {
    public final Object first;
    public final int kind;
    public final Object second;

    public ChannelTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object invoke() {
        if (kind == 0 && second != null) {
            ((Action) second).invoke();
        }
        return UnitObject.instance;
    }

    public void apply(Collection<Channel> on, Collection<Channel> off) {
        for (Channel channel : on) {
            channel.getCachedInfo().putValue(Boolean.TRUE, "hide");
        }
        for (Channel channel : off) {
            channel.getCachedInfo().putValue(null, "hide");
        }
        ChannelRepository repository = Analytics.channelRepository;
        repository.pendingLists = null;
        repository.save();
        repository.changes.notifyChanged();
        if (first != null) {
            ((Callback3) first).onResult(on);
        }
    }
}
