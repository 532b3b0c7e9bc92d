package unnamed;

public final class RecordMessage extends GeneratedMessageLite implements SessionProvider {
    private static final RecordMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private ByteMessage record;

    static {
        RecordMessage instance = new RecordMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RecordMessage.class, instance);
    }

    public RecordMessage() {
        this.record = ByteMessage.EMPTY;
    }

    public static RecordMessageBuilder newBuilder() {
        return (RecordMessageBuilder)RecordMessage.DEFAULT_INSTANCE.newBuilderForType();
    }

    public static RecordMessage parseFrom(ByteMessage data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parsePartialFrom(RecordMessage.DEFAULT_INSTANCE, data, registry);
    }

    public static MessageParser parser() {
        return RecordMessage.DEFAULT_INSTANCE.getParserForType();
    }

    public final int getBitField0() {
        return this.bitField0;
    }

    public final ByteMessage getRecord() {
        return this.record;
    }

    // The message's two fields are the key's version and its key bytes (ChaCha20Poly1305Key).
    public final int getVersion() {
        return this.bitField0;
    }

    public final ByteMessage getKeyValue() {
        return this.record;
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageLite gm2) {
        switch(Logger2.methodIndex(methodId)) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                // Tink's ChaCha20Poly1305Key (chacha20_poly1305.proto): version = 1 (held in bitField0), key_value = 2; the info string is the one protoc's lite generator gives.
                Object[] objects = new Object[]{"bitField0", "record"};
                return new ProtoMessageInfo(RecordMessage.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\n", objects);
            }
            case 3: {
                return new RecordMessage();
            }
            case 4: {
                return new RecordMessageBuilder(RecordMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return RecordMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily create the shared parser (double-checked locking).
                MessageParser result = RecordMessage.PARSER;
                if(result == null) {
                    synchronized(RecordMessage.class) {
                        result = RecordMessage.PARSER;
                        if(result == null) {
                            result = new ReferenceLoader();
                            RecordMessage.PARSER = result;
                        }
                    }
                }

                return result;
            }
            default: {
                throw null;
            }
        }
    }

    public static void setRecord(RecordMessage message, ByteMessage data) {
        message.record = data;
    }
}
