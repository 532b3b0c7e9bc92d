/*
 * Message type holding a bit field, a kind, a status and start and end times. All generic
 * behaviour goes through dynamicMethod, which maps the requested index through Logger2.ordinalOf
 * and answers with a byte, message info, a fresh instance, a holder, the shared default instance,
 * or the parser. The default instance is built and registered once when the class loads, before
 * any dispatch can hand it out.
 */
package unnamed;

public final class TimeRangeMessage
extends GeneratedMessageLite
implements SessionProvider {
    private static final TimeRangeMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int kind_;
    private int status_;
    private long startTime_;
    private long endTime_;

    static {
        DEFAULT_INSTANCE = new TimeRangeMessage();
        GeneratedMessageLite.registerDefaultInstance(TimeRangeMessage.class, DEFAULT_INSTANCE);
    }

    // Generated-message dispatch, keyed by the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(int methodIndex, GeneratedMessageLite other) {
        // Ordinals 0 and 2 through 6 are handled; ordinal 1 or any other value reaches throw null,
        // which raises a NullPointerException.
        switch (Logger2.ordinalOf(methodIndex)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", FieldVerifiers.verifier, "", "", ""};
                // Ties the field descriptor array, including the shared verifier, to the default
                // instance.
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                // Case 3 always builds a new empty message, while case 5 returns the one shared
                // default.
                return new TimeRangeMessage();
            }
            case 4: {
                return new BaseHolder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The volatile PARSER is read outside the lock and again inside it, so concurrent
                // first calls create at most one ReferenceLoader and later calls take no lock.
                MessageParser parser = PARSER;
                if (parser != null) return parser;
                synchronized (TimeRangeMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new ReferenceLoader();
                        PARSER = parser;
                    }
                }
                return parser;
            }
        }
        throw null;
    }

}
