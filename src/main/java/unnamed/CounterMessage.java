package unnamed;

public final class CounterMessage extends GeneratedMessageLite implements SessionProvider {
    private static final CounterMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int version_;
    private int count_;

    public static CounterMessageBuilder newBuilder() {
        return (CounterMessageBuilder) CounterMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static CounterMessage parseFrom(final ByteMessage byteMessage, final ConfigRegistry configRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseMessage(CounterMessage.DEFAULT_INSTANCE, byteMessage, configRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }

    public static void setVersion(final CounterMessage counterMessage, final int version_) {
        counterMessage.version_ = version_;
    }

    public final int getCount() {
        return this.count_;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessage2) {
        switch (Logger2.ordinalOf(n)) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Tink's AesGcmKeyFormat (aes_gcm.proto): key_size = 2 (held in version_, which its caller sets to the key size), version = 3; the info string is the one protoc's lite generator gives.
                return new ProtoMessageInfo(CounterMessage.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u000b\u0003\u000b", new Object[]{"version_", "count_"});
            }
            case 3: {
                return new CounterMessage();
            }
            case 4: {
                return new CounterMessageBuilder(CounterMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return CounterMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = CounterMessage.PARSER;
                if (parser == null) {
                    synchronized (CounterMessage.class) {
                        parser = CounterMessage.PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            CounterMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CounterMessage.class, DEFAULT_INSTANCE = new CounterMessage());
    }
}
