package unnamed;

/**
 * The AES-CTR key message (google.crypto.tink.AesCtrKey, aes_ctr.proto): a version, the AES-CTR
 * parameters (the IV size) and the key bytes; the AES half of an AES-CTR-HMAC AEAD key
 * (TrackConfigMessage).
 */
public final class TrackConfig extends GeneratedMessageLite implements SessionProvider {
    private static final TrackConfig DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int version;
    private ProtoConfig.Params params;
    private ByteMessage keyValue;

    static {
        TrackConfig message = new TrackConfig();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(TrackConfig.class, message);
    }

    public TrackConfig() {
        this.keyValue = ByteMessage.b;
    }

    public static TrackConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version;
    }

    public final ProtoConfig.Params getParams() {
        return this.params == null ? ProtoConfig.Params.DEFAULT_INSTANCE : this.params;
    }

    public final ByteMessage getKeyValue() {
        return this.keyValue;
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageLite arg) {
        switch (Logger2.ordinal(methodId)) {
            case 0:
                return (byte) 1;
            case 2:
                // version = 1, params = 2, key_value = 3, as protoc's lite generator gives them.
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u1009\u0000\u0003\n", new Object[]{"bitField0", "version", "params", "keyValue"});
            case 3:
                return new TrackConfig();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TrackConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
