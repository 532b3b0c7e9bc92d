package unnamed;

public final class HashSettings extends GeneratedMessageLite
        implements SessionProvider {
    private int hashType_;
    private int length_;
    private static final HashSettings DEFAULT_INSTANCE;
    private static volatile MessageParser parser;

    public static HashSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FallbackRequest newBuilder() {
        return (FallbackRequest) DEFAULT_INSTANCE.createBuilder();
    }

    public final ProtoHashType getHashType() {
        ProtoHashType result;
        switch (hashType_) {
            case 0: {
                result = ProtoHashType.UNKNOWN_HASH;
                break;
            }
            case 1: {
                result = ProtoHashType.SHA1;
                break;
            }
            case 2: {
                result = ProtoHashType.SHA384;
                break;
            }
            case 3: {
                result = ProtoHashType.SHA256;
                break;
            }
            case 4: {
                result = ProtoHashType.SHA512;
                break;
            }
            case 5: {
                result = ProtoHashType.SHA224;
                break;
            }
            default: {
                result = null;
                break;
            }
        }
        return (result == null) ? ProtoHashType.UNRECOGNIZED : result;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite instance) {
        MessageParser messageParser;
        switch (Logger2.toOrdinal(methodToInvoke)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Tink's HmacParams (hmac.proto): hash = 1 (enum), tag_size = 2; the info string is the one protoc's lite generator gives.
                Object[] array = new Object[]{"hashType_", "length_"};
                return new ProtoMessageInfo(HashSettings.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u000b", array);
            }
            case 3: {
                return new HashSettings();
            }
            case 4: {
                return new FallbackRequest(HashSettings.DEFAULT_INSTANCE);
            }
            case 5: {
                return HashSettings.DEFAULT_INSTANCE;
            }
            case 6: {
                messageParser = HashSettings.parser;
                if (messageParser == null) {
                    synchronized (HashSettings.class) {
                        messageParser = HashSettings.parser;
                        if (messageParser == null) {
                            messageParser = new ReferenceLoader();
                            HashSettings.parser = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            default: {
                throw null;
            }
        }
    }

    public static void setHashType(final HashSettings hashSettings, final ProtoHashType hashType) {
        hashSettings.hashType_ = hashType.getNumber();
    }

    public static void setLength(final HashSettings hashSettings, final int length) {
        hashSettings.length_ = length;
    }

    public final int getLength() {
        return this.length_;
    }

    static {
        DEFAULT_INSTANCE = new HashSettings();
        GeneratedMessageLite.registerDefaultInstance(HashSettings.class, HashSettings.DEFAULT_INSTANCE);
    }
}
