package unnamed;

import java.util.Collection;

/**
 * Two callbacks on channels, by kind:
 * - 0 (ChannelMenuTask kind 0): the listener of a channel's category picker; as an Action it runs
 *   the menu's callback (first is the channel);
 * - 1 (SubtitleTask kind 0, the hide list of a category's bulk menu): apply hides the ticked
 *   channels ("hide" in their data, as ChannelData.isHidden reads it) and shows the rest again,
 *   saves the list, and hands the hidden ones to the Callback3 in first.
 */
public final class ChannelTask implements Action<Object>, UnaryFunction<Object, Object> {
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

    /** Kind 0 as the category picker's listener (ChannelMenuTask kind 0): the channel moves to the picked category, then the menu's callback runs. */
    @Override
    public Object invoke(Object category) {
        Analytics.store.setChannelCategory((Channel) first, ((Category) category).label);
        return invoke();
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
