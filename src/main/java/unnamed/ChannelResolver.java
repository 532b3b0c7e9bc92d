package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Picks the channel that another player (picture in picture, a multi-view cell) may open beside
 * the channels already playing: the channel itself first, then the other members of its group
 * (the same guide id on other sources). A source admits no more streams at once than its
 * provider's connection limit; when no member has a free connection, there is none (null).
 */
public final class ChannelResolver {

    private ChannelResolver() {
    }

    public static Channel resolve(Activity activity, Channel channel, List<Channel> playing) {
        if (channel == null) {
            return null;
        }
        if (hasFreeConnection(channel, playing)) {
            return channel;
        }
        List<Channel> members = ItemRegistry.getGroupItems(channel);
        if (members != null) {
            for (Channel member : members) {
                if (member != channel && hasFreeConnection(member, playing)) {
                    return member;
                }
            }
        }
        return null;
    }

    /** True while fewer channels of the same provider play than its connection limit allows. */
    static boolean hasFreeConnection(Channel channel, List<Channel> playing) {
        BaseProvider handler = ProviderRegistry.findHandler(channel);
        int limit = handler != null ? handler.getConnectionLimit() : 1;
        int used = 0;
        for (Channel other : playing) {
            if (other != null && other.number == channel.number) {
                used++;
            }
        }
        return used < limit;
    }
}
