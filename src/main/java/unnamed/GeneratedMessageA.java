/*
 * Protocol-buffer lite message whose single default instance is created and registered with
 * BuilderParent when the class loads. dynamicMethod maps a one-based operation code onto its
 * cases. Code 1 returns byte 1, 3 returns RawMessageInfo for the default instance, 4 a new empty
 * message, 5 a ProtoMessageBuilder seeded from the default, and 6 the default itself. Code 2 or
 * any unknown code returns null.
 */
package unnamed;

public final class GeneratedMessageA extends BuilderParent<GeneratedMessageA, ProtoMessageBuilder> implements MessageLiteOrBuilder {
    private static final GeneratedMessageA DEFAULT_INSTANCE;
    private int bitField0;
    private long expiresAt;
    private int flags = 0;
    private Object payload;

    static {
        GeneratedMessageA defaultInstance = new GeneratedMessageA();
        DEFAULT_INSTANCE = defaultInstance;
        BuilderParent.registerDefaultInstance(GeneratedMessageA.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, BuilderParent arg2) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objArr = new Object[]{"", "", "", ""};
                GeneratedMessageA defaultInstance = GeneratedMessageA.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "",
                        objArr);
            }
            case 3: {
                return new GeneratedMessageA();
            }
            case 4: {
                return new ProtoMessageBuilder(GeneratedMessageA.DEFAULT_INSTANCE);
            }
            case 5: {
                return GeneratedMessageA.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
