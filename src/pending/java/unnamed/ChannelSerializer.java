package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Writes one channel in MessagePack for the channel caches (the last channel, LAST_CHANNEL, and each
 * provider's cached list); ChannelDecoder reads it back and ChannelProtoAdapter writes the same. The
 * tree gives no field order, so it is the order of Channel's stored fields: key, name, group, logo,
 * category (key, label, kind), favorite, event times (start, end, expires, or nil), sort index,
 * custom name, protected, index, number, guide id, guide source, description, external id, last
 * watched, attributes (a string map).
 */
public final class ChannelSerializer {
    private ChannelSerializer() {
    }

    public static void write(ProtoWriter writer, Channel channel) {
        try {
            ByteArrayPacker packer = writer.packer;
            writer.writeString(channel.channelKey);
            writer.writeString(channel.tag);
            writer.writeString(channel.group);
            writer.writeString(channel.logo);
            Category category = channel.category;
            writer.writeString(category != null ? category.key : null);
            writer.writeString(category != null ? category.label : null);
            writer.writeString(category != null && category.kind != null ? category.kind.name() : null);
            writer.writeBoolean(channel.favorite);
            EventTimes access = channel.access;
            if (access == null) {
                packer.packNil();
            } else {
                packer.packArrayHeader(3);
                writer.writeLong(access.start);
                writer.writeLong(access.end);
                writer.writeLong(access.expires);
            }
            writer.writeInt(channel.sortIndex);
            writer.writeString(channel.customName);
            writer.writeBoolean(channel.protectedFlag);
            writer.writeInt(channel.channelIndex);
            writer.writeInt(channel.number);
            writer.writeString(channel.epgId);
            writer.writeString(channel.epgSource);
            writer.writeString(channel.description);
            writer.writeString(channel.externalId);
            writer.writeLong(channel.lastWatched);
            List<ThreadSafeCache<String, String>.Entry> extras = channel.extras.entries();
            int count = 0;
            for (ThreadSafeCache<String, String>.Entry entry : extras) {
                if (entry.value != null) {
                    count++;
                }
            }
            packer.packMapHeader(count);
            for (ThreadSafeCache<String, String>.Entry entry : extras) {
                if (entry.value != null) {
                    writer.writeString(entry.key);
                    writer.writeString(entry.value);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
