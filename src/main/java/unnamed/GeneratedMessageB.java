/*
 * Protocol-buffer lite message of four int fields plus a bit field, with one default instance
 * built and registered at class load. dynamicMethod subtracts one from the operation code before
 * switching. Code 1 yields byte 1, 3 the RawMessageInfo, 4 a fresh message, 5 a
 * ProtoMessageBuilderB over the default, and 6 the default instance; 2 or anything unknown yields
 * null.
 */
package unnamed;

public final class GeneratedMessageB extends BuilderParent<GeneratedMessageB, ProtoMessageBuilderB> implements MessageLiteOrBuilder {
    private static final GeneratedMessageB DEFAULT_INSTANCE;
    private int bitField0;
    private int flags;
    private int height;
    private int ttlSeconds;
    private int width;

    static {
        GeneratedMessageB defaultInstance = new GeneratedMessageB();
        DEFAULT_INSTANCE = defaultInstance;
        BuilderParent.registerDefaultInstance(GeneratedMessageB.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, BuilderParent arg2) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objArr = new Object[]{"", "", "", "", ""};
                GeneratedMessageB defaultInstance = GeneratedMessageB.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "",
                        objArr);
            }
            case 3: {
                return new GeneratedMessageB();
            }
            case 4: {
                return new ProtoMessageBuilderB(GeneratedMessageB.DEFAULT_INSTANCE);
            }
            case 5: {
                return GeneratedMessageB.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
