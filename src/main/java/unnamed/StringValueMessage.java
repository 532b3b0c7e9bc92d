/*
 * Protobuf-lite message with one string field, defaulting to empty. Generic message operations
 * reach the class through dynamicMethod, and the static block registers the default instance
 * before use.
 */
package unnamed;

public final class StringValueMessage extends GeneratedMessageLite implements SessionProvider {
    private String text;
    private static final StringValueMessage defaultInstance;
    private static volatile MessageParser parser;

    public StringValueMessage() {
        this.text = "";
    }

    @Override
    public final Object dynamicMethod(int what, GeneratedMessageLite message2) {
        // The code selects what is returned. 0 gives byte 1 and 2 gives the field info, 3 a new
        // message, 4 a builder, 5 the shared default and 6 the parser. Any other code throws a
        // NullPointerException.
        int action = Logger2.ordinal(what);
        if (action != 0) {
            if (action != 2) {
                if (action != 3) {
                    if (action != 4) {
                        if (action != 5) {
                            if (action != 6) {
                                throw null;
                            }
                            // Double-checked lazy creation: the volatile read skips the lock once
                            // a parser exists, and the second check inside the lock keeps two
                            // threads from installing different parsers.
                            MessageParser currentParser = parser;
                            if (currentParser != null) {
                                return currentParser;
                            }
                            synchronized (StringValueMessage.class) {
                                MessageParser existing = parser;
                                if (existing != null) {
                                    return existing;
                                }
                                ReferenceLoader newParser = new ReferenceLoader();
                                parser = newParser;
                                return newParser;
                            }
                        }
                        return defaultInstance;
                    }
                    return new StringValueMessageBuilder(defaultInstance);
                }
                return new StringValueMessage();
            }
            Object[] extra = new Object[]{""};
            return new ProtoMessageInfo(defaultInstance, "", extra);
        }
        return (byte) 1;
    }

    static {
        StringValueMessage instance = new StringValueMessage();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(StringValueMessage.class, instance);
    }
}
