/*
 * A protobuf-lite style message with four private int fields. Its static block creates the single
 * default instance and registers it with BuilderParent before any use. dynamicMethod answers the
 * runtime's numbered requests with a status byte, message info, a new instance, a new builder or
 * the default instance.
 */
package unnamed;

public final class ProtoMessage12 extends BuilderParent<ProtoMessage12, ProtoMessage12Builder> implements MessageLiteOrBuilder {
    private static final ProtoMessage12 DEFAULT_INSTANCE;
    private int flagsA_;
    private int flagsB_;
    private int flagsC_;
    private int flagsD_;

    static {
        ProtoMessage12 defaultInstance = new ProtoMessage12();
        DEFAULT_INSTANCE = defaultInstance;
        BuilderParent.registerDefaultInstance(ProtoMessage12.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, BuilderParent obj) {
        // The cases are shifted by one. Method 1 returns byte 1, 3 the RawMessageInfo, 4 a new
        // message, 5 a builder over the default instance and 6 the default instance. Method 2 and
        // any other value return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldVerifiers.verifier, ""});
            case 3:
                return new ProtoMessage12();
            case 4:
                return new ProtoMessage12Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
