package unnamed;

/**
 * Tink's AesGcmKeyFormat message (aes_gcm.proto): the key size in bytes (key_size = 2) and the
 * version (version = 3). Its message info is the one protobuf's lite generator gives.
 */
public final class AesGcmKeyFormat extends GeneratedMessageLite {
    private int version;
    private int keySize;

    private static final AesGcmKeyFormat DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        AesGcmKeyFormat message = new AesGcmKeyFormat();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(AesGcmKeyFormat.class, message);
    }

    public final int getVersion() {
        return version;
    }

    public final int getKeySize() {
        return keySize;
    }

    public static AesGcmKeyFormat parseFrom(ByteMessage data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (Logger2.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u000b\u0003\u000b", new Object[]{"keySize", "version"});
            case 3:
                return new AesGcmKeyFormat();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AesGcmKeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
