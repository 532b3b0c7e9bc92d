package unnamed;

public final class ConfigMessage10 extends GeneratedMessage2 implements SessionProvider {
    private static volatile MessageParser parser;
    private int bitField0_;
    private int version_;
    private SaltParams settings_;
    private static final ConfigMessage10 DEFAULT_INSTANCE;

    public static void settings(final ConfigMessage10 it, final SaltParams value) {
        it.settings_ = value;
        it.bitField0_ |= 1;
    }

    public static EmptyMessageBuilder newBuilder() {
        return (EmptyMessageBuilder) ConfigMessage10.DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage10 parseFrom(final ByteMessage data, final ConfigRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessage2.parsePartialFrom(ConfigMessage10.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }

    public final SaltParams getSettings() {
        return (this.settings_ == null) ? SaltParams.getDefaultInstance() : this.settings_;
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage2 o) {
        switch (Logger2.ordinal(method)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Tink's XAesGcmKeyFormat (x_aes_gcm.proto): version = 1, params = 3; the info string is the one protoc's lite generator gives.
                final Object[] array = {"bitField0_", "version_", "settings_"};
                return new ProtoMessageInfo(ConfigMessage10.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u000b\u0003\u1009\u0000", array);
            }
            case 3: {
                return new ConfigMessage10();
            }
            case 4: {
                return new EmptyMessageBuilder(ConfigMessage10.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage10.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser p;
                if ((p = ConfigMessage10.parser) == null) {
                    synchronized (ConfigMessage10.class) {
                        if ((p = ConfigMessage10.parser) == null) {
                            p = new ReferenceLoader();
                            ConfigMessage10.parser = p;
                        }
                    }
                }
                return p;
            }
            default: {
                throw null;
            }
        }
    }

    static {
        registerDefaultInstance(ConfigMessage10.class, DEFAULT_INSTANCE = new ConfigMessage10());
    }
}
