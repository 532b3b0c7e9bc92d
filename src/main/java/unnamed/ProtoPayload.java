/*
 * A generated-style message class with one string field, whose dynamicMethod answers the base
 * class's numbered requests using a single shared default instance.
 */
package unnamed;

/** Protobuf-lite message with a single string field. */
public final class ProtoPayload extends GeneratedMessageBase implements SessionEventProtoOrBuilder {

    private static final ProtoPayload DEFAULT_INSTANCE = new ProtoPayload();

    private int bitField0;
    private String stringValue = "";

    static {
        // The default instance is registered when the class loads, so the base class can find it
        // by class before any instance exists.
        GeneratedMessageBase.registerDefaultInstance(ProtoPayload.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int type) {
        // Code 4 builds a fresh instance, code 6 returns the shared default, and codes 3 and 5
        // wrap that default. Any other code throws a NullPointerException through throw null.
        switch (type) {
            case 1:
                return (byte) 1;
            case 3:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 4:
                return new ProtoPayload();
            case 5:
                return new BaseEmpty(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
