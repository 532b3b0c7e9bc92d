/*
 * Lite protobuf message driven by the GeneratedMessageLite runtime through dynamicMethod; it holds
 * only two private int words. A static block creates and registers the single default instance,
 * and the parser is created lazily on first request and then shared.
 */
package unnamed;

public final class OptionsMessage extends GeneratedMessageLite implements SessionProvider {
    private int bitField;
    private int flags;

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        // Logger2.ordinal turns the runtime's request code into a case. 0 returns 1 as a byte, 2
        // builds the message info, 3 a fresh instance, 4 a builder, 5 the default instance and 6
        // the shared parser. Any other code throws.
        switch (Logger2.ordinal(methodToInvoke)) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"", "", FieldVerifiers.verifier};
                OptionsMessage instance = defaultInstance;
                return new ProtoMessageInfo(instance, "", objects);
            case 3:
                return new OptionsMessage();
            case 4:
                return new OptionsMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile read skips the lock once the parser is set.
                // The second read under the class lock ensures only one ReferenceLoader is ever
                // stored.
                MessageParser parser2 = parser;
                if (parser2 == null) {
                    Class<OptionsMessage> clazz = OptionsMessage.class;
                    synchronized (clazz) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ReferenceLoader();
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw null;
        }
    }

    private static volatile MessageParser parser = null;
    static {
        // Must run before any dynamicMethod call that reads defaultInstance; static initialisation
        // of the class guarantees this.
        OptionsMessage defInst = new OptionsMessage();
        defaultInstance = defInst;
        GeneratedMessageLite.registerDefaultInstance(OptionsMessage.class, defInst);
    }

    private static final OptionsMessage defaultInstance;
}
