package unnamed;

public final class TrackConfigMessage extends GeneratedMessageLite implements SessionProvider {
    private static final TrackConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private HmacKeyProto options;
    private TrackConfig config;
    private int count;

    static {
        TrackConfigMessage instance = new TrackConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TrackConfigMessage.class, instance);
    }

    public static BaseHolder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    public static TrackConfigMessage parseFrom(ByteMessage data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final int getCount() {
        return this.count;
    }

    public final TrackConfig getConfig() {
        TrackConfig result = this.config;
        return result != null ? result : TrackConfig.getDefaultInstance();
    }

    public final HmacKeyProto getOptions() {
        HmacKeyProto result = this.options;
        return result != null ? result : HmacKeyProto.getDefaultInstance();
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageLite gm2) {
        switch (Logger2.methodIndex(methodId)) {
            case 0:
                return (byte) 1;
            case 2: {
                // version = 1, aes_ctr_key = 2, hmac_key = 3 (Tink's AesCtrHmacAeadKey); the info string is the one protoc's lite generator gives.
                Object[] objects = new Object[]{"bitField0", "count", "config", "options"};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u1009\u0000\u0003\u1009\u0001", objects);
            }
            case 3:
                return new TrackConfigMessage();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Lazily create the shared parser (double-checked locking).
                MessageParser result = PARSER;
                if (result == null) {
                    synchronized (TrackConfigMessage.class) {
                        result = PARSER;
                        if (result == null) {
                            result = new ReferenceLoader();
                            PARSER = result;
                        }
                    }
                }
                return result;
            }
            default:
                throw null;
        }
    }

    public static void setConfig(TrackConfigMessage instance, TrackConfig value) {
        instance.config = value;
        instance.bitField0 |= 1;
    }

    public static void setOptions(TrackConfigMessage instance, HmacKeyProto value) {
        instance.options = value;
        instance.bitField0 |= 2;
    }
}
