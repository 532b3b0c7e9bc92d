/*
 * Defines a lite protocol-buffer message with three string fields and a list field, driven through
 * dynamicMethod for default instance, builder, parser and schema lookups. A single default
 * instance is created and registered when the class loads, and newBuilder() starts from it. The
 * static setters change a given instance directly and record field presence in bitField0.
 */
package unnamed;

import java.util.List;

public final class ProtoRecord extends GeneratedMessageLite<ProtoRecord, RecordBuilder> implements SessionProvider {
    private static final ProtoRecord DEFAULT_INSTANCE;
    /**
     * Created on first request in dynamicMethod and published through this volatile field, so all
     * threads share one parser.
     */
    private static volatile MessageParser PARSER;
    /**
     * Presence bits; bit 1 is set once text1 is assigned.
     */
    private int bitField0;
    private String text1 = "";
    private String text2 = "";
    private String text3 = "";
    /**
     * Starts as the shared empty list, which ensureItemsCapacity swaps for a mutable copy before
     * adding.
     */
    private ExtendedList items = IntValueArrayList.EMPTY;

    static {
        ProtoRecord defaultInstance = new ProtoRecord();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord.class, defaultInstance);
    }

    public static RecordBuilder newBuilder() {
        return (RecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setText1(ProtoRecord proto, String value) {
        // Forces a NullPointerException for a null value before any field or presence bit changes.
        value.getClass();
        proto.bitField0 |= 1;
        proto.text1 = value;
    }

    public static void ensureItemsCapacity(ProtoRecord proto) {
        List lst = proto.items;
        // A list that is not mutable is replaced by a mutable copy with double capacity, for
        // example size 3 gives capacity 6, then 2 is appended.
        if (!((MutableListBase) lst).mutable) {
            int s = lst.size();
            proto.items = ((MutableListBase) lst).mutableCopyWithCapacity(s + s);
        }
        proto.items.add(2);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // Maps the request code to a kind number; kind 0 answers the initialization query with 1,
        // and any kind without its own branch ends in the throw below.
        int kind = Logger2.ordinal(method);

        if (kind == 0)
        {
            return Byte.valueOf((byte) 1);
        }

        if (kind == 2)
        {
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", FieldVerifiers.verifier, "", "", "" });
        }

        if (kind == 3)
        {
            return new ProtoRecord();
        }

        if (kind == 4)
        {
            return new RecordBuilder(DEFAULT_INSTANCE);
        }

        if (kind == 5)
        {
            return DEFAULT_INSTANCE;
        }

        if (kind == 6)
        {
            MessageParser parser = PARSER;
            if (parser == null)
            {
                // Double-checked locking: the second read under the class lock stops two threads
                // from each creating a parser.
                synchronized (ProtoRecord.class)
                {
                    parser = PARSER;
                    if (parser == null)
                    {
                        parser = new ReferenceLoader();
                        PARSER = parser;
                    }
                }
            }

            return parser;
        }

        throw null;
    }
}
