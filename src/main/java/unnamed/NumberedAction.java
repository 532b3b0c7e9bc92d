package unnamed;

import java.util.List;

/**
 * An entry of the category menu's "change number" list (ActionRunnable3 kind 0 offers 1, 51,
 * 101, ...): the category's channels, in list order, get consecutive numbers from the chosen one
 * (ChannelRepository.setChannelNumber, which keeps each number on one channel); then onDone runs.
 */
public final class NumberedAction implements Action<UnitObject> {
    public final int start;
    public final Action onDone;
    public final SynchronizedLazyImpl channels;
    public final int kind;

    public NumberedAction(int start, Action onDone, SynchronizedLazyImpl channels, int kind) {
        this.start = start;
        this.onDone = onDone;
        this.channels = channels;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        List<?> list = (List<?>) this.channels.getValue();
        int number = this.start;
        for (Object channel : list) {
            Analytics.channelRepository.setChannelNumber(number++, (Channel) channel);
        }
        if (this.onDone != null) {
            this.onDone.invoke();
        }
        return UnitObject.instance;
    }
}
