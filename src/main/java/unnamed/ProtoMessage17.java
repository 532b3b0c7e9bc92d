/*
 * Lite protocol-buffer message with a deadline field defaulting to -1, a kind field and a
 * bitField0 word, whose generated-code hooks all pass through dynamicMethod. The static block
 * creates the default instance and registers it with GeneratedMessageLite when the class loads.
 */
package unnamed;

public final class ProtoMessage17 extends GeneratedMessageLite implements LiteMessageOrBuilder {
    private static final ProtoMessage17 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private long deadline = -1;
    private int kind;

    static {
        ProtoMessage17 reactProp = new ProtoMessage17();
        DEFAULT_INSTANCE = reactProp;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage17.class, reactProp);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite kq) {
        // Dispatches on the result of Logger2.ordinal: 0 yields byte 1, 2 the message info, 3 a
        // new message, 4 a BaseHolder, 5 the default instance and 6 the parser.
        int o = Logger2.ordinal(i);
        if (o != 0) {
            if (o != 2) {
                if (o != 3) {
                    if (o != 4) {
                        if (o != 5) {
                            if (o != 6) {
                                throw null;
                            } else if (PARSER == null) {
                                // Double-checked locking: because PARSER is volatile, a thread
                                // that reads it as non-null sees a fully built ReferenceLoader.
                                synchronized (ProtoMessage17.class) {
                                    if (PARSER == null) {
                                        PARSER = new ReferenceLoader();
                                    }
                                }
                                return PARSER;
                            } else {
                                return PARSER;
                            }
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new BaseHolder(DEFAULT_INSTANCE);
                    }
                } else {
                    return new ProtoMessage17();
                }
            } else {
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.verifier, ""});
            }
        } else {
            return (byte) 1;
        }
    }
}
