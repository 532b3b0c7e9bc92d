package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Comparator;

/**
 * Kind 0 keeps the channels that the TV navigation source did not set aside while it loaded;
 * kind 1 orders channels as their provider listed them.
 */
public final class ChannelFilter implements Function1<Channel, Boolean>, Comparator<Channel> {
    public final int kind;
    public final TvNavigationSource owner;

    public ChannelFilter(int kind, TvNavigationSource owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public ChannelFilter(int kind) {
        this(kind, null);
    }

    @Override
    public Boolean invoke(Channel channel) {
        return !owner.excludedItems.contains(channel);
    }

    @Override
    public int compare(Channel first, Channel second) {
        return Integer.compare(first.channelIndex, second.channelIndex);
    }
}
