package unnamed;

public final class SettingsProto3 extends GeneratedMessageLite implements SessionProvider {
    private static volatile MessageParser PARSER;
    private static final SettingsProto3 DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private SettingsDetail detail;

    static {
        SettingsProto3 instance = new SettingsProto3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SettingsProto3.class, instance);
    }

    public static SettingsBuilder3 newBuilder() {
        return (SettingsBuilder3) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsProto3 parseFrom(ByteMessage byteMessage, ConfigRegistry configRegistry) throws InvalidProtocolBufferException {
        return (SettingsProto3) GeneratedMessageLite.parseMessage(DEFAULT_INSTANCE, byteMessage, configRegistry);
    }

    public static void setCount(SettingsProto3 message, int value) {
        message.count = value;
    }

    public static void setDetail(SettingsProto3 message, SettingsDetail value) {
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
                return new SettingsProto3();
            }
            case 4: {
                return new SettingsBuilder3(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = SettingsProto3.PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (SettingsProto3.class) {
                        created = SettingsProto3.PARSER;
                        if (created == null) {
                            created = new ReferenceLoader();
                            SettingsProto3.PARSER = created;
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
