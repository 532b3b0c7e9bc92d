package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.msgpack.core.MessageFormat;

/**
 * The binary form of one Channel in the app's MessagePack caches: the last channel that played
 * (SwitchedLambda, after its format byte 3; ProviderRefresher reads it back) and the channels of a
 * custom list's cache (FunctionAdapter 0, the CustomCacheSpec writer). The tree gives no field
 * order, so the stored fields go in the order Channel declares them:
 * channelKey, tag, group (strings), lastWatched (integer), logo (string),
 * category: key, label (strings, nil key without one) and kind (ordinal, -1 without one),
 * favorite (boolean), access: a boolean telling whether one follows, then its start, end and
 * expires (integers), extras (string map), sortIndex (integer), customName (string),
 * protectedFlag (boolean), channelIndex, number (integers), epgId, epgSource, description and
 * externalId (strings). Transient fields are not stored. {@link #read} takes them back in the
 * same order.
 */
public final class ChannelSerializer {
    private ChannelSerializer() {
    }

    public static void write(ProtoWriter writer, Channel channel) {
        writer.writeString(channel.channelKey);
        writer.writeString(channel.tag);
        writer.writeString(channel.group);
        writer.writeLong(channel.lastWatched);
        writer.writeString(channel.logo);
        Category category = channel.category;
        writer.writeString(category != null ? category.key : null);
        writer.writeString(category != null ? category.label : null);
        writer.writeInt(category != null && category.kind != null ? category.kind.ordinal() : -1);
        writer.writeBoolean(channel.favorite);
        EventTimes access = channel.access;
        writer.writeBoolean(access != null);
        if (access != null) {
            writer.writeLong(access.start);
            writer.writeLong(access.end);
            writer.writeLong(access.expires);
        }
        Map<String, String> extras = new LinkedHashMap<>();
        for (ThreadSafeCache<String, String>.Entry entry : channel.extras.entries()) {
            if (entry.value != null) {
                extras.put(entry.key, entry.value);
            }
        }
        writer.writeMap(extras);
        writer.writeInt(channel.sortIndex);
        writer.writeString(channel.customName);
        writer.writeBoolean(channel.protectedFlag);
        writer.writeInt(channel.channelIndex);
        writer.writeInt(channel.number);
        writer.writeString(channel.epgId);
        writer.writeString(channel.epgSource);
        writer.writeString(channel.description);
        writer.writeString(channel.externalId);
    }

    /**
     * A channel as {@link #write} stored it. categories holds the categories met so far by key, so
     * that the channels of one read share them; version is the format byte that came before (this
     * form is the only one written).
     */
    public static Channel read(MessageUnpacker reader, Map<String, Category> categories, byte version) {
        try {
            CacheUnpacker in = reader.unpacker;
            Channel channel = new Channel();
            String key = reader.readString();
            channel.channelKey = key != null ? key : "";
            String tag = reader.readString();
            channel.tag = tag != null ? tag : "";
            channel.group = reader.readString();
            channel.lastWatched = reader.readLong();
            channel.logo = reader.readString();
            String categoryKey = reader.readString();
            String categoryLabel = reader.readString();
            int kind = (int) reader.readLong();
            if (categoryKey != null) {
                Category category = categories.get(categoryKey);
                if (category == null) {
                    ChannelCategory[] kinds = ChannelCategory.values();
                    category = new Category(kind >= 0 && kind < kinds.length ? kinds[kind] : ChannelCategory.Generic,
                            categoryKey, categoryLabel);
                    categories.put(categoryKey, category);
                }
                channel.category = category;
            }
            channel.favorite = in.unpackBoolean();
            if (in.unpackBoolean()) {
                long start = reader.readLong();
                long end = reader.readLong();
                long expires = reader.readLong();
                channel.access = new EventTimes(start, end, expires);
            }
            if (in.nextType() == MessageFormat.NIL) {
                in.skipValue();
            } else {
                int size = in.unpackMapHeader();
                for (int i = 0; i < size; i++) {
                    channel.setAttribute(reader.readString(), reader.readString());
                }
            }
            channel.sortIndex = (int) reader.readLong();
            channel.customName = reader.readString();
            channel.protectedFlag = in.unpackBoolean();
            channel.channelIndex = (int) reader.readLong();
            channel.number = (int) reader.readLong();
            channel.epgId = reader.readString();
            channel.epgSource = reader.readString();
            channel.description = reader.readString();
            channel.externalId = reader.readString();
            return channel;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
