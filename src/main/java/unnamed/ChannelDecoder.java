package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Reads back a channel that ChannelSerializer wrote (ProviderRefresher's channel cache), in its field
 * order: {@link ChannelSerializer#read}. typeCode is the leading byte its writers put first.
 */
public final class ChannelDecoder {
    private ChannelDecoder() {
    }

    public static Channel decode(MessageUnpacker unpacker, Map<String, Category> categories, byte typeCode) throws IOException {
        return ChannelSerializer.read(unpacker, categories, typeCode);
    }
}
