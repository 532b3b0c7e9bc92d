package unnamed;

public final class ObfuscatedStrings2 {
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = { 0, 11, 12, 19, 25 };
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "ObfuscatedStrings2_" + index;
        }
        int start = OFFSETS[index];
        int size = LENGTHS[index];
        char[] result = new char[size];
        for (int i = 0; i < size; i++) {
            result[i] = (char)(CHARS[start + i] ^ (KEY[i % 5] & 0xFF ^ PageIndexLoader.lookup(i % 5 + 16)));
        }
        return new String(result);
    }
}
