package unnamed;

public final class TagStrings {
    private static final char[] chars;
    private static final int[] lengths;
    private static final int[] offsets;
    private static final byte[] keys;

    public static String decode(int n) {
        if (PageIndexLoader.missing()) {
            return "TagStrings_" + n;
        }
        final int n2 = TagStrings.offsets[n];
        final int n3 = TagStrings.lengths[n];
        final char[] array = new char[n3];
        for (int i = 0; i < n3; ++i) {
            array[i] = (char)(TagStrings.chars[n2 + i] ^ (TagStrings.keys[i % 4] & 0xFF ^ PageIndexLoader.lookup(i % 4 + 85)));
        }
        return new String(array);
    }
    
    static {
        chars = new char[]{};
        offsets = new int[]{ 0, 5, 12, 14, 37 };
        keys = new byte[]{};
        lengths = new int[]{};
    }
}
