package unnamed;

/** The parameters message of an AES-EAX key: the IV size in bytes. */
public final class SettingsDetail extends GeneratedMessageLite implements SessionProvider {
    private static volatile MessageParser PARSER;
    private static final SettingsDetail DEFAULT_INSTANCE;
    private int size;

    static {
        SettingsDetail instance = new SettingsDetail();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SettingsDetail.class, instance);
    }

    /** The builder of SettingsDetail. */
    public static final class Builder extends BaseHolder<SettingsDetail, Builder> implements SessionProvider {
        public Builder(SettingsDetail defaultInstance) {
            super(defaultInstance);
        }
    }

    public static SettingsDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSize(SettingsDetail message, int value) {
        message.size = value;
    }

    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        switch (Logger2.toOrdinal(methodToInvoke)) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                // Tink's AesEaxParams (aes_eax.proto): iv_size = 1; the info string is the one protoc's lite generator gives.
                Object[] objArr = {"size"};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", objArr);
            }
            case 3: {
                return new SettingsDetail();
            }
            case 4: {
                return new Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = SettingsDetail.PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (SettingsDetail.class) {
                        created = SettingsDetail.PARSER;
                        if (created == null) {
                            created = new ReferenceLoader();
                            SettingsDetail.PARSER = created;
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
