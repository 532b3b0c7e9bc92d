package unnamed;

import java.util.Objects;

public final class TextMessage extends GeneratedMessageLite implements SessionProvider {
    private static volatile MessageParser PARSER;

    private static final TextMessage DEFAULT_INSTANCE;

    private String text_ = "";

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        switch (Logger2.ordinal(i)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Tink's KmsAeadKeyFormat (kms_aead.proto): key_uri = 1; the info string is the one protoc's lite generator gives.
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"text_"});
            }
            case 3: {
                return new TextMessage();
            }
            case 4: {
                return new NullBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TextMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    static {
        TextMessage instance = new TextMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TextMessage.class, instance);
    }

    public static NullBuilder newBuilder() {
        return (NullBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TextMessage parseFrom(ByteMessage input, ConfigRegistry registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseMessage(DEFAULT_INSTANCE, input, registry);
    }

    public static void setText(TextMessage message, String str) {
        Objects.requireNonNull(str);
        message.text_ = str;
    }

    public final String getText() {
        return this.text_;
    }

}
