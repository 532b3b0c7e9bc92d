package unnamed;

public final class AesEaxKeyFormat extends GeneratedMessageLite implements SessionProvider {
    private static volatile MessageParser PARSER;
    private static final AesEaxKeyFormat DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private SettingsDetail detail;

    static {
        AesEaxKeyFormat instance = new AesEaxKeyFormat();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AesEaxKeyFormat.class, instance);
    }

    public static AesEaxKeyFormatBuilder newBuilder() {
        return (AesEaxKeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AesEaxKeyFormat parseFrom(ByteMessage byteMessage, ConfigRegistry configRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseMessage(DEFAULT_INSTANCE, byteMessage, configRegistry);
    }

    public static void setCount(AesEaxKeyFormat message, int value) {
        message.count = value;
    }

    public static void setDetail(AesEaxKeyFormat message, SettingsDetail value) {
        message.detail = value;
        message.bitField |= 1;
    }

    public final int getCount() {
        return this.count;
    }

    public final SettingsDetail getDetail() {
        SettingsDetail result;
        SettingsDetail current = this.detail;
        if (current == null) {
            result = SettingsDetail.getDefaultInstance();
        } else {
            result = current;
        }
        return result;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        switch (Logger2.toOrdinal(methodToInvoke)) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                // Tink's AesEaxKeyFormat (aes_eax.proto): params = 1, key_size = 2; the info string is the one protoc's lite generator gives.
                Object[] objArr = {"bitField", "detail", "count"};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u000b", objArr);
            }
            case 3: {
                return new AesEaxKeyFormat();
            }
            case 4: {
                return new AesEaxKeyFormatBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = AesEaxKeyFormat.PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (AesEaxKeyFormat.class) {
                        created = AesEaxKeyFormat.PARSER;
                        if (created == null) {
                            created = new ReferenceLoader();
                            AesEaxKeyFormat.PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }
}
