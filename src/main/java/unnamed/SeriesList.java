/*
 * Protocol-buffer lite message with one repeated field of ConfigMessage8 entries. Each instance's
 * items starts as the shared empty list. dynamicMethod serves message info, new instances,
 * builders, the default instance and the parser by index.
 */
package unnamed;

public final class SeriesList extends GeneratedMessageLite implements SessionProvider {
    public static final int FIELD_NUMBER = 1;
    private static final SeriesList DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private RandomAccessList items = ObjectArrayList.EMPTY_LIST;

    static {
        SeriesList instance = new SeriesList();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SeriesList.class, instance);
    }

    public static SeriesListBuilder newBuilder() {
        return (SeriesListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SeriesList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Copies the list on first write when it is not modifiable, with twice its size as capacity,
     * then appends. An unmodifiable list of 3 entries is copied with capacity 6. The getClass call
     * makes a null series throw NullPointerException first.
     */
    public static void addItem(SeriesList series, ConfigMessage8 item) {
        series.getClass();
        RandomAccessList list = series.items;
        if (!list.isModifiable()) {
            int size = list.size();
            list = list.mutableCopyWithCapacity(size + size);
            series.items = list;
        }
        list.add(item);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg2) {
        // Branches on the index from Logger2.methodIndex. Index 1 and any unmatched index reach
        // throw null, which throws NullPointerException.
        switch (Logger2.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", ConfigMessage8.class};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SeriesList();
            case 4:
                return new SeriesListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created at most once. The volatile field is read without a lock,
                // and only when it is null is it checked again inside the class lock before a
                // ReferenceLoader is stored.
                MessageParser defaultInstanceBasedParser = PARSER;
                if (defaultInstanceBasedParser != null) {
                    return defaultInstanceBasedParser;
                }
                synchronized (SeriesList.class) {
                    defaultInstanceBasedParser = PARSER;
                    if (defaultInstanceBasedParser == null) {
                        defaultInstanceBasedParser = new ReferenceLoader();
                        PARSER = defaultInstanceBasedParser;
                    }
                }
                return defaultInstanceBasedParser;
        }
    }
}
