package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Channels of the list that stand for one programme (same key, such as "News HD" and "News"),
 * grouped around a main channel. ActionRunner2 (operation 5) builds the grouping and publishes it
 * as current; the list reads a channel's group through membersOf.
 */
public final class ChannelGroups {
    public static final ChannelGroups instance = new ChannelGroups();
    /** The last grouping built; an empty one until the first refresh. */
    public static volatile Groups current = new Groups(Collections.emptyMap(), Collections.emptyMap());

    private ChannelGroups() {
    }

    /** Builds the grouping again from the visible channels. */
    public static void refresh() {
        new ActionRunner2(5).invoke();
    }

    /** The channels of the channel's group, the main one first; null when it stands alone. */
    public static List membersOf(Channel channel) {
        Groups groups = current;
        Object key = groups.channelKeys.get(channel);
        Group group = key == null ? null : (Group) groups.matched.get(key);
        return group == null ? null : group.channels;
    }

    public static List getMembers(Channel channel) {
        return membersOf(channel);
    }

    /** One group: its main channel and all its channels. */
    public static final class Group {
        public final int id;
        public Channel main;
        public List<Channel> channels;

        public Group(int id) {
            this.id = id;
        }
    }

    /** A grouping: each grouped channel's key, and the group of each key. */
    public static final class Groups {
        public final Map channelKeys;
        public final Map matched;

        public Groups(Map channelKeys, Map matched) {
            this.channelKeys = channelKeys;
            this.matched = matched;
        }
    }
}
