/*
 * A protocol buffer lite message for a track. Static setters fill fields and mark them in
 * bitField0, and addItem appends to a repeated string list. dynamicMethod answers the runtime's
 * requests for the default instance, builder, parser and schema. The static block creates and
 * registers the default instance before newBuilder can use it.
 */
package unnamed;

public final class ProtoTrack extends GeneratedMessageLite implements LiteMessageOrBuilder {
    /**
     * Created lazily in dynamicMethod under the class lock. It is volatile so the unlocked first
     * read sees a fully built parser.
     */
    private static volatile ur9 PARSER;
    private static final ProtoTrack DEFAULT_INSTANCE;
    private int bitField0;
    private int trackId;
    private CandidateList sampleEntry;
    private TrackDescriptor descriptor;
    private String name;
    private int flags;
    private int index;
    /**
     * Starts at 2. Case 1 of dynamicMethod replaces it with 1 when given a message and 0 for null.
     */
    private byte memoizedIsInitialized;
    private oq9 values;
    private String label;
    private rq9 items;

    public ProtoTrack() {
        this.memoizedIsInitialized = (byte) 2;
        this.name = "";
        this.values = lq9.e;
        this.label = "";
        this.items = xr9.e;
    }

    public static ProtoTrackBuilder newBuilder() {
        return (ProtoTrackBuilder) DEFAULT_INSTANCE.l();
    }

    public static void addItem(ProtoTrack instance, String key) {
        // getClass() on a null key throws NullPointerException, so null never enters the list.
        key.getClass();
        rq9 list = instance.items;
        // Grow the list into a mutable copy before the first write
        if (!list.zzc()) {
            int size = list.size();
            list = list.c(size + size);
            instance.items = list;
        }
        list.add(key);
    }

    public static void setTrackId(ProtoTrack instance, int value) {
        // Presence bits in bitField0: 1 for trackId, 2 for name, 4 for sampleEntry, 64 for index.
        instance.bitField0 |= 1;
        instance.trackId = value;
    }

    public static void setSampleEntry(ProtoTrack instance, CandidateList value) {
        instance.sampleEntry = value;
        instance.bitField0 |= 4;
    }

    public static void setName(ProtoTrack instance, String value) {
        value.getClass();
        instance.bitField0 |= 2;
        instance.name = value;
    }

    public static void setIndex(ProtoTrack instance, int value) {
        // Stores one below the given value. For example, setIndex(instance, 3) keeps 2.
        instance.index = value - 1;
        instance.bitField0 |= 64;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        // Each request maps to an ordinal: 0 reads and 1 sets the memoized flag, 2 builds the
        // schema, 3 makes a new instance, 4 a builder, 5 returns the default, 6 the parser.
        // Anything else reaches throw null, which throws NullPointerException.
        switch (EnumOrdinals.ordinal(methodToInvoke)) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", FieldVerifiers.verifier, ""};
                return new yr9(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoTrack();
            case 4:
                return new ProtoTrackBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The field is read again inside the lock, so two threads cannot install separate
                // parsers.
                ur9 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoTrack.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new gq9();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        ProtoTrack instance = new ProtoTrack();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoTrack.class, instance);
    }
}
