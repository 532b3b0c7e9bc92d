/*
 * Holds four private fields and one default instance, which the static block creates and passes,
 * with the class, to v8a.c.
 */
package unnamed;

/**
 * Protobuf-lite message.
 */
public final class StatusMessage extends v8a<StatusMessage, MessageBuilder> implements nba {
    private int flags;
    private int status;
    private long timestampMicros;
    private int kind;

    private static final StatusMessage DEFAULT_INSTANCE;

    static {
        StatusMessage instance = new StatusMessage();
        DEFAULT_INSTANCE = instance;
        v8a.c(StatusMessage.class, instance);
    }

    @Override
    public final Object d(int method, v8a arg1) {
        // Method numbers start at 1: 1 gives the byte 1, 3 the message info built on the default
        // instance, 4 a new instance, 5 a builder and 6 the default instance, while 2 or any other
        // number gives null. For example, method 4 has ordinal 3.
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.verifier, "", "", FieldVerifiers.verifier});
        }
        if (ordinal == 3) {
            return new StatusMessage();
        }
        if (ordinal == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
