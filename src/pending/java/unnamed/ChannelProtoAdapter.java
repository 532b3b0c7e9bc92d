package unnamed;

/** The channel writer of a provider's channel cache (CacheStore.CustomCacheSpec): ChannelSerializer's form. */
public final class ChannelProtoAdapter {
    private ChannelProtoAdapter() {
    }

    public static void write(ProtoWriter writer, Channel channel) {
        ChannelSerializer.write(writer, channel);
    }
}
