/*
 * Declares a message shaped like a protobuf-lite message, driven through d by its v8a base. The
 * static block registers one shared default instance. d answers each request code with the
 * initialized flag, the message schema, a new instance, a builder or that default.
 */
package unnamed;

public final class e5a extends v8a<e5a, MessageBuilder> implements MessageLiteOrBuilder {
    private static final e5a DEFAULT_INSTANCE;

    private int bitField0;
    private boolean enabled;
    private boolean visible;
    private boolean locked;
    private boolean expanded;
    private int count;
    private int limit;
    private boolean active;

    static {
        DEFAULT_INSTANCE = new e5a();
        v8a.c(e5a.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object d(int methodToInvoke, v8a arg1) {
        // Codes are shifted down by one, so code 2 and any code outside 1 to 6 return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                FieldVerifiers verifier;
                Object[] objects = {"", "", "", "", "", "", verifier = FieldVerifiers.verifier, "", verifier, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new e5a();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
