package unnamed;

public final class ConfigStrings {
    private static final byte[] key = {};
    private static final int[] lengths = {};
    private static final char[] chars = {};
    private static final int[] offsets = {0, 4, 42, 52, 60};

    public static String get(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char ch = chars[offset + i];
            int kb = key[i % 7];
            int pk = PageIndexLoader.lookup(130 + (i % 7)) ^ (kb & 0xFF);
            result[i] = (char) (ch ^ pk);
        }
        return new String(result);
    }
}
