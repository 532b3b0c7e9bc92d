/*
 * A message type built on GeneratedMessageLite that holds a bit field, a name that starts as ""
 * and a ByteMessage value that starts as ByteMessage.EMPTY. The static initializer creates and
 * registers one default instance. dynamicMethod uses the ordinal to return an initialization byte,
 * message info, new instances, builders bound to the default instance, the default instance, or
 * one lazily built parser.
 */
package unnamed;

public final class StringMessage extends GeneratedMessageLite implements SessionProvider {
    private static volatile MessageParser parser;
    private static final StringMessage defaultInstance;
    private int bitField;
    private String name;
    private ByteMessage data;

    static {
        StringMessage instance = new StringMessage();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(StringMessage.class, instance);
    }

    public StringMessage() {
        this.name = "";
        this.data = ByteMessage.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite msg) {
        // The method code is turned into an ordinal first; ordinal 1 and any other ordinal without
        // a case reach the throw.
        switch (Logger2.ordinal(method)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objs = new Object[]{"", "", ""};
                return new ProtoMessageInfo(StringMessage.defaultInstance, "", objs);
            }
            case 3: {
                return new StringMessage();
            }
            case 4: {
                return new StringMessageBuilder(StringMessage.defaultInstance);
            }
            case 5: {
                return StringMessage.defaultInstance;
            }
            case 6: {
                // Double-checked locking on a volatile field: the second read inside the lock
                // means racing first callers share one ReferenceLoader.
                MessageParser parser = StringMessage.parser;
                if(parser == null) {
                    synchronized(StringMessage.class) {
                        parser = StringMessage.parser;
                        if(parser == null) {
                            parser = new ReferenceLoader();
                            StringMessage.parser = parser;
                        }
                    }
                }

                return parser;
            }
        }

        throw null;
    }
}
