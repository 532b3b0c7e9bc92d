/*
 * Message class with four fields, one registered default instance and a lazily created parser, all
 * served through dynamicMethod. The static block builds the default instance and registers it with
 * GeneratedMessageLite when the class loads. Each call maps its int through Logger2.ordinal and
 * returns a single object for that ordinal.
 */
package unnamed;

public final class SignalMessage extends GeneratedMessageLite implements SessionProvider {
    private static final SignalMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;
    private String label_ = "";
    private ByteStringMessage payload_;
    private String tag_ = "";
    private long timestamp_;

    static {
        SignalMessage signalMessage = new SignalMessage();
        DEFAULT_INSTANCE = signalMessage;
        GeneratedMessageLite.registerDefaultInstance(SignalMessage.class, signalMessage);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite generatedMessage2) {
        // Ordinal 0 returns byte 1, 2 returns message info with five entries, 3 a new instance, 4
        // a WrappedFallbackResult over the default, 5 the default and 6 the parser. Ordinal 1 and
        // any unmatched ordinal throw NullPointerException through throw null.
        int methodOrdinal = Logger2.ordinal(method);
        if (methodOrdinal != 0) {
            if (methodOrdinal != 2) {
                if (methodOrdinal != 3) {
                    if (methodOrdinal != 4) {
                        if (methodOrdinal != 5) {
                            if (methodOrdinal == 6) {
                                // The volatile field is read again inside the class lock, so
                                // concurrent first callers create only one ReferenceLoader and all
                                // of them get the same parser.
                                MessageParser current = parser;
                                if (current == null) {
                                    synchronized (SignalMessage.class) {
                                        current = parser;
                                        if (current == null) {
                                            MessageParser created = new ReferenceLoader();
                                            parser = created;
                                            return created;
                                        }
                                    }
                                }
                                return current;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new WrappedFallbackResult(DEFAULT_INSTANCE);
                }
                return new SignalMessage();
            }
            Object[] newMessageInfo = {"", "", "", "", ""};
            SignalMessage defaultInstance = DEFAULT_INSTANCE;
            return new ProtoMessageInfo(defaultInstance, "", newMessageInfo);
        }
        return (byte) 1;
    }
}
