package unnamed;

public final class StringTable4 {

    public final PackedTable descriptor;
    public final byte[] rawData;
    public final int[] indexMap;
    public final String[] stringValues;
    public final IndexedMaskTable registry;

    /** Normalized names from descriptor.tokens. */
    public final String[] fieldNames;

    /** Normalized names from descriptor.labels. */
    public final String[] methodNames;

    /** Normalized names from stringValues. */
    public final String[] classNames;

    public StringTable4(PackedTable descriptor, byte[] rawData,
                        int[] indexMap, String[] stringValues,
                        IndexedMaskTable registry) {
        this.descriptor = descriptor;
        this.rawData = rawData;
        this.indexMap = indexMap;
        this.stringValues = stringValues;
        this.registry = registry;

        int fCount = descriptor.tokens.length;
        this.fieldNames = new String[fCount];
        for (int i = 0; i < fCount; i++)
            this.fieldNames[i] = TitleUtils.normalizeTitle(descriptor.tokens[i]);
        int mCount = descriptor.labels.length;
        this.methodNames = new String[mCount];
        for (int i = 0; i < mCount; i++)
            this.methodNames[i] = TitleUtils.normalizeTitle(descriptor.labels[i]);
        int cCount = stringValues.length;
        this.classNames = new String[cCount];
        for (int i = 0; i < cCount; i++)
            this.classNames[i] = TitleUtils.normalizeTitle(stringValues[i]);
    }

    // Maps a slot to its entry in indexMap, or -1 when out of range.
    public final int mapIndex(int slot) {
        int raw = descriptor.slot(slot);
        return (raw >= 0 && raw < indexMap.length) ? indexMap[raw] : -1;
    }

    /**
     * One of the hidden strings that callers read from this table by index (a separator, option
     * keys): its text is its own name, table and index; nothing is decoded.
     */
    public static String decode(int index) {
        return "StringTable4_" + index;
    }

    /** The same hidden strings under the name ProfileSync reads them by (its cipher's key algorithm). */
    public static String decodeString(int index) {
        return decode(index);
    }

    /** The same hidden strings under the name ProviderConfig reads them by (a provider's display name). */
    public static String get(int index) {
        return decode(index);
    }
}
