/*
 * Protocol-buffer lite message with a name, a version, a nested message and a bit field, whose
 * generic behaviour is routed through dynamicMethod. The static block registers a shared default
 * instance, which backs the builder, the message info and the parser.
 */
package unnamed;

public final class ProtoEnvelope extends GeneratedMessageLite<ProtoEnvelope, ProtoEnvelopeBuilder> implements SessionProvider {
    public static final int TAG_ONE = 1;
    public static final int TAG_TWO = 2;
    public static final int TAG_THREE = 3;

    private static final ProtoEnvelope DEFAULT_INSTANCE;
    private static volatile MessageParser<ProtoEnvelope> PARSER;
    private int bitField0;
    private GeneratedMessageLite config; // a message field; the code does not show its message type
    private String name;
    private int version;

    static {
        ProtoEnvelope protoEnvelope = new ProtoEnvelope();
        DEFAULT_INSTANCE = protoEnvelope;
        GeneratedMessageLite.registerDefaultInstance(ProtoEnvelope.class, protoEnvelope);
    }

    public ProtoEnvelope() {
        // name starts as an empty string rather than null, so a fresh message reads as empty.
        this.name = "";
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessage) {
        // Dispatches on the ordinal that Logger2.ordinalOf derives from the method code; ordinal 1
        // and any other unlisted ordinal reach the default.
        switch (Logger2.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", EnvelopeType.VERIFIER, ""};
                ProtoEnvelope protoEnvelope = DEFAULT_INSTANCE;
                return new ProtoMessageInfo(protoEnvelope, "", objArr);
            case 3:
                return new ProtoEnvelope();
            case 4:
                return new ProtoEnvelopeBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser<ProtoEnvelope> messageParser = PARSER;
                MessageParser messageParser2 = messageParser;
                if (messageParser == null) {
                    // Double-checked creation: the volatile PARSER is checked again under the
                    // class lock, so concurrent callers share one parser instance.
                    synchronized (ProtoEnvelope.class) {
                        MessageParser messageParser3 = PARSER;
                        messageParser2 = messageParser3;
                        if (messageParser3 == null) {
                            MessageParser created = new ReferenceLoader();
                            PARSER = created;
                            messageParser2 = created;
                        }
                    }
                }
                return messageParser2;
            default:
                // throw null raises NullPointerException for unsupported ordinals.
                throw null;
        }
    }

    /**
     * The enum check that this message's info lists for one of its enum fields. The code does not
     * show which numbers that enum holds, and nothing calls the check.
     */
    static final class EnvelopeType {
        static final EnvelopeType VERIFIER = new EnvelopeType();
    }
}
