package unnamed;

public final class XAesGcmKeyFormat extends GeneratedMessageLite implements SessionProvider {
    private static volatile MessageParser parser;
    private int bitField0_;
    private int version_;
    private SaltParams settings_;
    private static final XAesGcmKeyFormat DEFAULT_INSTANCE;

    public static void settings(final XAesGcmKeyFormat it, final SaltParams value) {
        it.settings_ = value;
        it.bitField0_ |= 1;
    }

    public static EmptyMessageBuilder newBuilder() {
        return (EmptyMessageBuilder) XAesGcmKeyFormat.DEFAULT_INSTANCE.createBuilder();
    }

    public static XAesGcmKeyFormat parseFrom(final ByteMessage data, final ConfigRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parsePartialFrom(XAesGcmKeyFormat.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }

    public final SaltParams getSettings() {
        return (this.settings_ == null) ? SaltParams.getDefaultInstance() : this.settings_;
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessageLite o) {
        switch (Logger2.ordinal(method)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Tink's XAesGcmKeyFormat (x_aes_gcm.proto): version = 1, params = 3; the info string is the one protoc's lite generator gives.
                final Object[] array = {"bitField0_", "version_", "settings_"};
                return new ProtoMessageInfo(XAesGcmKeyFormat.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u000b\u0003\u1009\u0000", array);
            }
            case 3: {
                return new XAesGcmKeyFormat();
            }
            case 4: {
                return new EmptyMessageBuilder(XAesGcmKeyFormat.DEFAULT_INSTANCE);
            }
            case 5: {
                return XAesGcmKeyFormat.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser p;
                if ((p = XAesGcmKeyFormat.parser) == null) {
                    synchronized (XAesGcmKeyFormat.class) {
                        if ((p = XAesGcmKeyFormat.parser) == null) {
                            p = new ReferenceLoader();
                            XAesGcmKeyFormat.parser = p;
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
        registerDefaultInstance(XAesGcmKeyFormat.class, DEFAULT_INSTANCE = new XAesGcmKeyFormat());
    }
}
