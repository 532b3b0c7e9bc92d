package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.BaseApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Links the channels that stand for one station in several lists: channels that carry the same
 * guide id form a group. The members of a group share favourite state and numbering
 * (ChannelRepository), and the group's entry names the member that numbering goes to.
 */
public final class ItemRegistry {
    public static final ItemRegistry INSTANCE = new ItemRegistry();
    public static final ItemRegistry instance = INSTANCE;

    /** key: the group key of each grouped channel; value: the entry of each group key. */
    public static volatile MultiValueMap.Pair2<Map<Channel, String>, Map<String, Entry>> pending =
            new MultiValueMap.Pair2<>(Collections.emptyMap(), Collections.emptyMap());
    public static volatile boolean loaded;
    /** group key -> channelKey of the member picked to stand for the group; kept over rebuilds. */
    public static final HashMap<String, String> chosen = new HashMap<>();
    /** Channel marks shown on the channel icons (StackedIconBinder's "bad" layer). */
    public static final Settings settings = new Settings();

    public static final class Settings {
        /** channelKeys of the channels marked bad; nothing in the tree marks one yet, so it starts empty. */
        public final ChannelMarks badChannels = new ChannelMarks();
    }

    public static final class ChannelMarks {
        public final java.util.Set<String> keys = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());

        public boolean matches(Channel channel) {
            return channel != null && keys.contains(channel.channelKey);
        }
    }

    public static final class Entry {
        public final List<Channel> channels;
        /** the member that stands for the group; the first one listed until another is picked (select) */
        public volatile Channel channel;

        public Entry(List<Channel> channels) {
            this.channels = channels;
            this.channel = channels.get(0);
        }
    }

    /** The members of the channel's group, or null when the channel is in no group. */
    public static List<Channel> getGroupItems(Channel channel) {
        MultiValueMap.Pair2<Map<Channel, String>, Map<String, Entry>> groups = loaded ? pending : reload();
        String key = groups.key.get(channel);
        Entry entry = key == null ? null : groups.value.get(key);
        return entry == null ? null : entry.channels;
    }

    /** Makes the channel the member that stands for its group; a channel in no group is left alone. */
    public static void select(Channel channel) {
        MultiValueMap.Pair2<Map<Channel, String>, Map<String, Entry>> groups = loaded ? pending : reload();
        String key = groups.key.get(channel);
        Entry entry = key == null ? null : groups.value.get(key);
        if (entry == null) {
            return;
        }
        synchronized (chosen) {
            chosen.put(key, channel.channelKey);
        }
        entry.channel = channel;
    }

    /**
     * For a past program: the program with the channel whose archive reaches back to its start, the
     * channel itself first, then the other members of its group. When none does, says so and gives null.
     */
    public static KotlinPair<ProgramEntry, Channel> resolveArchive(Activity activity, Channel channel, ProgramEntry program) {
        if (channel.getExpiryTime() <= program.startTime) {
            return new KotlinPair<>(program, channel);
        }
        List<Channel> members = getGroupItems(channel);
        if (members != null) {
            for (Channel member : members) {
                if (member != channel && member.getExpiryTime() <= program.startTime) {
                    return new KotlinPair<>(program, member);
                }
            }
        }
        UiUtils.showMessage(UiUtils.INSTANCE, activity,
                BaseApplication.instance.getString(appnovatica.stbp.R.string.error_archive_not_supported_this_channel));
        return null;
    }

    /** Drops the groups; the next lookup builds them again. */
    public static void clear() {
        pending = new MultiValueMap.Pair2<>(Collections.emptyMap(), Collections.emptyMap());
        loaded = false;
    }

    /** Rebuilds the groups from all channels; only a guide id that two or more channels share makes a group. */
    public static MultiValueMap.Pair2<Map<Channel, String>, Map<String, Entry>> reload() {
        List channels = ChannelListManager.queryChannels(Analytics.listManager, (Category) DefaultSourceRegistry.all.getValue(), false, false, false, false, 62);
        HashMap<String, List<Channel>> byKey = new HashMap<>();
        for (Object item : channels) {
            Channel channel = (Channel) item;
            String key = channel.epgId;
            if (key == null || key.trim().isEmpty()) {
                continue;
            }
            List<Channel> members = byKey.get(key);
            if (members == null) {
                members = new ArrayList<>();
                byKey.put(key, members);
            }
            members.add(channel);
        }
        HashMap<Channel, String> keys = new HashMap<>();
        HashMap<String, Entry> entries = new HashMap<>();
        for (Map.Entry<String, List<Channel>> group : byKey.entrySet()) {
            if (group.getValue().size() < 2) {
                continue;
            }
            Entry entry = new Entry(Collections.unmodifiableList(group.getValue()));
            String picked;
            synchronized (chosen) {
                picked = chosen.get(group.getKey());
            }
            for (Channel member : group.getValue()) {
                if (picked != null && picked.equals(member.channelKey)) {
                    entry.channel = member;
                }
            }
            entries.put(group.getKey(), entry);
            for (Channel member : group.getValue()) {
                keys.put(member, group.getKey());
            }
        }
        MultiValueMap.Pair2<Map<Channel, String>, Map<String, Entry>> groups = new MultiValueMap.Pair2<>(keys, entries);
        pending = groups;
        loaded = true;
        return groups;
    }
}
