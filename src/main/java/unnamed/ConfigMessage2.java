package unnamed;

public final class ConfigMessage2 extends GeneratedMessage2 implements SessionProvider {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int version_;
    private AesCmacParams settings_;

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder) ConfigMessage2.DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage2 parseFrom(final ByteMessage byteMessage, final ConfigRegistry configRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessage2.parseMessage(ConfigMessage2.DEFAULT_INSTANCE, byteMessage, configRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }

    public static void setVersion(final ConfigMessage2 configMessage2, final int version_) {
        configMessage2.version_ = version_;
    }

    public final AesCmacParams getSettings() {
        final AesCmacParams settings_ = this.settings_;
        AesCmacParams defaultInstance;
        if (settings_ == null) {
            defaultInstance = AesCmacParams.getDefaultInstance();
        } else {
            defaultInstance = settings_;
        }
        return defaultInstance;
    }

    public static void setSettings(final ConfigMessage2 configMessage2, final AesCmacParams settings_) {
        configMessage2.settings_ = settings_;
        configMessage2.bitField0 |= 0x1;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessage2 generatedMessage2) {
        switch (Logger2.ordinalOf(n)) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new ProtoMessageInfo(ConfigMessage2.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 3: {
                return new ConfigMessage2();
            }
            case 4: {
                return new ConfigMessage2Builder(ConfigMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage2.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = ConfigMessage2.PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage2.class) {
                        parser = ConfigMessage2.PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            ConfigMessage2.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }

    static {
        GeneratedMessage2.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE = new ConfigMessage2());
    }
}
