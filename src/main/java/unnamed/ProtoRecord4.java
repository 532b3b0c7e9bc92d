/*
 * Protobuf-lite message with a timestamp tracked by a presence bit, a name and a byte payload;
 * dynamicMethod answers runtime requests by kind, and the static block creates and registers the
 * shared default instance.
 */
package unnamed;

/** Protobuf message with a timestamp, a name and a byte payload. */
final public class ProtoRecord4 extends GeneratedMessageLite implements SessionProvider {

    @Override
    public final Object dynamicMethod(int flags, GeneratedMessageLite arg) {
        // Case 0 returns byte 1, 2 the message info, 3 a new instance, 4 a holder over the
        // default, 5 the default, 6 the parser; any other kind, 1 included, throws
        // NullPointerException through throw null.
        switch (Logger2.kindOf(flags)) {
            case 0: return (byte) 1;

            case 2: return new ProtoMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[]{
                        "",
                        "",
                        "",
                        ""
                    }
                );

            case 3: return new ProtoRecord4();

            case 4: return new BaseHolder(ProtoRecord4.DEFAULT_INSTANCE);

            case 5: return DEFAULT_INSTANCE;

            case 6:

                var parser = PARSER;
                // Double-checked locking: the volatile PARSER is read again under the class lock
                // so only one parser is created and published.
                if (parser == null) {
                    synchronized (ProtoRecord4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;

            default: throw null;
        }
    }

    private static final ProtoRecord4 DEFAULT_INSTANCE;
    private int bitField;
    private long timestamp;
    private String name;
    public final String getName() { return this.name; }

    private ByteMessage payload;
    public final ByteMessage getPayload() { return this.payload; }

    private static volatile MessageParser PARSER;



    public ProtoRecord4() {

        // A fresh message starts with an empty name and an empty payload rather than null.
        this.name = "";
        this.payload = ByteMessage.EMPTY;


    }

    static {
        final var protoLast = new ProtoRecord4();
        DEFAULT_INSTANCE = protoLast;
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord4.class, protoLast);
    }

    public final boolean hasTimestamp() {
        // Bit 0 of bitField records whether timestamp was set; when clear, getTimestamp returns
        // the long default 0.
        return (this.bitField & 0x1) != 0;

    }

    public final long getTimestamp() {
        return this.timestamp;
    }


    static public ProtoRecord4 getDefaultInstance() {
        return ProtoRecord4.DEFAULT_INSTANCE;
    }

}
