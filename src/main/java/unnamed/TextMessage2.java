/*
 * A lite protobuf message with a single string field. dynamicMethod answers the runtime's
 * per-operation requests by ordinal: the initialization check, the message schema, a new instance,
 * a builder, the default instance, and a lazily created shared parser.
 */
package unnamed;

public final class TextMessage2 extends GeneratedMessageLite implements SessionProvider
{
    private static volatile MessageParser parser;
    private static final TextMessage2 DEFAULT_INSTANCE;
    private String text_ = "";

    static {
        // Registering the default instance at class load lets the runtime find it by class before
        // any message is built.
        GeneratedMessageLite.registerDefaultInstance(TextMessage2.class, DEFAULT_INSTANCE = new TextMessage2());
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessageLite other) {
        // Ordinal 0 returns 1, so the message always reports itself initialized. Ordinal 1, and
        // any ordinal above 6, reach the throw of null, which raises a NullPointerException.
        final int ordinal = KeyFormatUtils.toOrdinal(method);
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            // The volatile field is read once outside the lock and again inside
                            // it, so even under concurrent first use only one parser is ever
                            // stored and returned.
                            final MessageParser parser = TextMessage2.parser;
                            MessageParser messageParser;
                            if ((messageParser = parser) == null) {
                                synchronized (TextMessage2.class) {
                                    messageParser = TextMessage2.parser;
                                    if (messageParser == null) {
                                        TextMessage2.parser = (messageParser = new ReferenceLoader());
                                    }
                                }
                            }
                            return messageParser;
                        }
                        else {
                            return TextMessage2.DEFAULT_INSTANCE;
                        }
                    }
                    else {
                        return new DefaultBuilder(TextMessage2.DEFAULT_INSTANCE);
                    }
                }
                else {
                    return new TextMessage2();
                }
            }
            else {
                // The schema pairs the default instance with an empty info string and a
                // one-element object array holding an empty string.
                final Object[] array = {""};
                final TextMessage2 defaultInstance = TextMessage2.DEFAULT_INSTANCE;
                return new ProtoMessageInfo(defaultInstance, "", array);
            }
        }
        else {
            return (byte)1;
        }
    }
}
