package unnamed;

public final class TrackConfigMessage extends GeneratedMessage2 implements SessionProvider {
    private static final TrackConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private HmacKeyFormat options;
    private TrackConfig config;
    private int count;

    static {
        TrackConfigMessage instance = new TrackConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(TrackConfigMessage.class, instance);
    }

    public static TrackConfigBuilder newBuilder() {
        return (TrackConfigBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static TrackConfigMessage parseFrom(ByteMessage data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        return GeneratedMessage2.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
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

    public final HmacKeyFormat getOptions() {
        HmacKeyFormat result = this.options;
        return result != null ? result : HmacKeyFormat.getDefaultInstance();
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessage2 gm2) {
        switch (Logger2.methodIndex(methodId)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new TrackConfigMessage();
            case 4:
                return new TrackConfigBuilder(DEFAULT_INSTANCE);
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

    public static void setOptions(TrackConfigMessage instance, HmacKeyFormat value) {
        instance.options = value;
        instance.bitField0 |= 2;
    }
}
