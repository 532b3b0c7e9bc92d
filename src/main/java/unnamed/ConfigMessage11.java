/*
 * Message class with one shared default instance and a lazily built parser, both reached through
 * dynamicMethod. The static block creates the default instance and registers it with
 * GeneratedMessageLite when the class loads. dynamicMethod maps its int through Logger2.ordinal
 * and answers each ordinal with a single object.
 */
package unnamed;

public final class ConfigMessage11 extends GeneratedMessageLite implements SessionProvider {
    private static final ConfigMessage11 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;
    private int version_;
    private String title_ = "";

    static {
        ConfigMessage11 defaultInstance = new ConfigMessage11();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage11.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int method, GeneratedMessageLite generatedMessage2) {
        // Ordinal 0 returns byte 1, 2 returns message info built on the default instance, 3 a
        // fresh instance, 4 a WrappedDefaultResult around the default, 5 the default itself and 6
        // the parser. Ordinal 1 and any other value throw NullPointerException through throw null.
        int methodOrdinal = Logger2.ordinal(method);
        if (methodOrdinal != 0) {
            if (methodOrdinal != 2) {
                if (methodOrdinal != 3) {
                    if (methodOrdinal != 4) {
                        if (methodOrdinal != 5) {
                            if (methodOrdinal == 6) {
                                // Double-checked locking on the volatile field: the second read
                                // inside the lock stops two threads from each creating and
                                // publishing a ReferenceLoader.
                                MessageParser current = parser;
                                if (current == null) {
                                    synchronized (ConfigMessage11.class) {
                                        current = parser;
                                        if (current == null) {
                                            MessageParser created = new ReferenceLoader();
                                            parser = created;
                                            return created;
                                        }
                                    }
                                }
                                return current;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new WrappedDefaultResult(DEFAULT_INSTANCE);
                }
                return new ConfigMessage11();
            }
            Object[] newMessageInfo = {"", "", FieldVerifiers.verifier, ""};
            ConfigMessage11 defaultInstance = DEFAULT_INSTANCE;
            return new ProtoMessageInfo(defaultInstance, "", newMessageInfo);
        }
        return (byte) 1;
    }
}
