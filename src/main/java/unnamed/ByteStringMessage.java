/*
 * A message type built on GeneratedMessageLite that holds a bit field and one ByteMessage value,
 * which starts as ByteMessage.EMPTY. The static initializer creates one default instance and
 * registers it. dynamicMethod answers runtime requests by ordinal: an initialization byte, message
 * info, new instances, builders bound to the default instance, the default instance itself, or a
 * parser shared by all callers.
 */
package unnamed;

public final class ByteStringMessage extends GeneratedMessageLite implements SessionProvider {
    private static volatile MessageParser parser;
    private static final ByteStringMessage defaultInstance;
    private int bitField;
    private ByteMessage data;

    static {
        ByteStringMessage instance = new ByteStringMessage();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(ByteStringMessage.class, instance);
    }

    public ByteStringMessage() {
        this.data = ByteMessage.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite msg) {
        // The method code is mapped to an ordinal first; ordinal 1 has no case, so it falls
        // through to the throw like any other unlisted ordinal.
        switch (Logger2.ordinal(method)) {
            case 0: 
                return (byte) 1;
            case 2: {
                Object[] objs = new Object[]{"", ""};
                return new ProtoMessageInfo(ByteStringMessage.defaultInstance, "", objs);
            }
            case 3: {
                return new ByteStringMessage();
            }
            case 4: {
                return new ByteStringMessageBuilder(ByteStringMessage.defaultInstance);
            }
            case 5: {
                return ByteStringMessage.defaultInstance;
            }
            case 6: {
                // Double-checked locking: the volatile field is read once without the lock and
                // read again inside it. So concurrent first calls create and publish only one
                // ReferenceLoader.
                MessageParser parser = ByteStringMessage.parser;
                if(parser == null) {
                    synchronized(ByteStringMessage.class) {
                        parser = ByteStringMessage.parser;
                        if(parser == null) {
                            parser = new ReferenceLoader();
                            ByteStringMessage.parser = parser;
                        }
                    }
                }

                return parser;
            }
        }

        throw null;
    }
}
