/*
 * Protocol-buffer-lite message holding a bit field, a long that defaults to -1 and an int that
 * defaults to 1000. Its dynamicMethod picks what to return from a kind number: a new instance, a
 * builder, the shared default, a parser or the message info.
 */
package unnamed;

public final class ConfigMessage7 extends GeneratedMessageLite implements SessionProvider {

    /**
     * Volatile so that a parser published inside the lock below is seen fully built by threads
     * that read it without locking.
     */
    private static volatile MessageParser parser;
    private static final ConfigMessage7 defaultInstance = new ConfigMessage7();
    private int bitField;
    private long lastTimestamp = -1L;
    private int intervalMillis = 1000;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage7.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessage2) {
        // Kind 5 returns the shared default, 6 the parser, 4 a ConfigWrapper around the default, 3
        // a fresh message, 2 the message info and 0 the byte 1.
        int methodKind = Logger2.ordinal(i);
        if (methodKind != 0) {
            if (methodKind != 2) {
                if (methodKind != 3) {
                    if (methodKind != 4) {
                        if (methodKind == 5) {
                            return defaultInstance;
                        }
                        if (methodKind != 6) {
                            // Any kind not handled above, such as 1, ends in a
                            // NullPointerException.
                            throw null;
                        }
                        MessageParser messageParser = parser;
                        if (messageParser == null) {
                            synchronized (ConfigMessage7.class) {
                                // Read again under the lock so two racing threads still create
                                // only one ReferenceLoader.
                                messageParser = parser;
                                if (messageParser == null) {
                                    messageParser = new ReferenceLoader();
                                    parser = messageParser;
                                }
                            }
                        }
                        return messageParser;
                    }
                    return new ConfigWrapper(defaultInstance);
                }
                return new ConfigMessage7();
            }
            Object[] objArr = {"", "", "", FieldInfo.DEFAULT};
            return new ProtoMessageInfo(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }
    /**
     * The enum check that this message's info lists for its enum field. The code does not show which
     * numbers that enum holds, and nothing calls the check.
     */
    static final class FieldInfo {
        static final FieldInfo DEFAULT = new FieldInfo();
    }
}
