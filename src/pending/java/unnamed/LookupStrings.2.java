package unnamed;

public final class LookupStrings {
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {0, 15, 18, 19, 27};
    private static final int[] LENGTHS = {};
    private static final byte[] KEYS = {};

    public static String lookup(int index) {
        int off = OFFSETS[index];
        int len = LENGTHS[index];
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            char encrypted = CHARS[off + i];
            int keyIndex = i % 6;
            chars[i] = (char) (encrypted ^ (KEYS[keyIndex] & 0xff ^ KeyStream.at(keyIndex)));
        }
        return new String(chars);
    }
}
