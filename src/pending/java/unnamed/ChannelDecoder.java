package unnamed;

import java.io.IOException;
import java.util.Map;

import org.msgpack.core.MessageFormat;

/**
 * Reads back a channel that ChannelSerializer wrote, in its field order. typeCode is the leading
 * byte its writers put first (3). Categories are shared through the given map (key to category), so
 * channels of one category read into one Category object.
 */
public final class ChannelDecoder {
    private ChannelDecoder() {
    }

    public static Channel decode(MessageUnpacker unpacker, Map<String, Category> categories, byte typeCode) throws IOException {
        ByteSource2 in = unpacker.unpacker;
        Channel channel = new Channel();
        channel.channelKey = orEmpty(unpacker.readString());
        channel.tag = orEmpty(unpacker.readString());
        channel.group = unpacker.readString();
        channel.logo = unpacker.readString();
        String categoryKey = unpacker.readString();
        String categoryLabel = unpacker.readString();
        String categoryKind = unpacker.readString();
        if (categoryKey != null) {
            Category category = categories.get(categoryKey);
            if (category == null) {
                ChannelCategory kind = ChannelCategory.Generic;
                if (categoryKind != null) {
                    try {
                        kind = ChannelCategory.valueOf(categoryKind);
                    } catch (IllegalArgumentException e) {
                        kind = ChannelCategory.Generic;
                    }
                }
                category = new Category(kind, categoryKey, categoryLabel != null ? categoryLabel : categoryKey);
                categories.put(categoryKey, category);
            }
            channel.category = category;
        }
        channel.favorite = in.readBoolean();
        if (in.nextType() == MessageFormat.NIL) {
            in.skipValue();
        } else {
            in.readArrayHeader();
            channel.access = new EventTimes(in.readLong(), in.readLong(), in.readLong());
        }
        channel.sortIndex = in.readInt();
        channel.customName = unpacker.readString();
        channel.protectedFlag = in.readBoolean();
        channel.channelIndex = in.readInt();
        channel.number = in.readInt();
        channel.epgId = unpacker.readString();
        channel.epgSource = unpacker.readString();
        channel.description = unpacker.readString();
        channel.externalId = unpacker.readString();
        channel.lastWatched = in.readLong();
        int extras = in.readMapSize();
        for (int i = 0; i < extras; i++) {
            String key = unpacker.readString();
            channel.setAttribute(key, unpacker.readString());
        }
        return channel;
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
