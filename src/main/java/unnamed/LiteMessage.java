/*
 * Lite message class with four int fields, a shared default instance and a dynamicMethod that
 * answers runtime requests by number.
 */
package unnamed;

public final class LiteMessage extends BuilderParent<LiteMessage, ProtoBuilder4> implements MessageLiteOrBuilder {
    private static final LiteMessage DEFAULT_INSTANCE;
    // message fields, read and written by the protobuf runtime
    private int count_;
    private int flags_;
    private int mode_;
    private int version_;
    private byte memoizedIsInitialized = 2;

    @Override
    public final Object dynamicMethod(int method, BuilderParent arg) {
        byte initialized;
        // Method 1 returns the cached initialization byte, 3 the message info, 4 a new instance, 5
        // a builder and 6 the default; any other number stores 1 if arg is non-null, else 0, and
        // returns null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", FieldVerifiers.verifier, "", "", FieldVerifiers.verifier};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LiteMessage();
            case 4:
                return new ProtoBuilder4(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                if (arg == null) {
                    initialized = 0;
                } else {
                    initialized = 1;
                }
                this.memoizedIsInitialized = initialized;
                return null;
        }
    }

    static {
        // The default instance is created and registered when the class loads, before any
        // dynamicMethod call can return it.
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;
        BuilderParent.registerDefaultInstance(LiteMessage.class, liteMessage);
    }
}
