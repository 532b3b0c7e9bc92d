/*
 * A protobuf-lite style message with six int fields and one nested ConfigMessage6. The static
 * block creates the shared default instance and registers it under this class before any
 * dynamicMethod call can return it. dynamicMethod answers the runtime's requests by code: after
 * subtracting one, 0 gives byte 1, 1 gives null, 2 gives the schema info, 3 a new message, 4 a
 * builder over the default and 5 the default itself.
 */
package unnamed;

public final class ProtoMessage5 extends BuilderParent<ProtoMessage5, ProtoMessageBuilder> implements MessageLiteOrBuilder {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private int value0;
    private int value1;
    private int value2;
    private int value3;
    private int value4;
    private int value5;
    private ConfigMessage6 nestedValue;

    static {
        ProtoMessage5 defaultInstance = new ProtoMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoMessage5.class, defaultInstance);
    }

    public ProtoMessage5() {
    }

    @Override
    public final Object dynamicMethod(int i, BuilderParent generatedMessage) {
        // For example, i of 5 becomes case 4, which returns a new ProtoMessageBuilder seeded with
        // DEFAULT_INSTANCE.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field-info array ends with the verifier used for the field that
                // Utils.ORDINAL_11 precedes.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", Utils.ORDINAL_11, "", "", "", "", FieldVerifiers.verifier});
            case 3:
                return new ProtoMessage5();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Any code outside 1 to 6 returns null.
            default:
                return null;
        }
    }
}
