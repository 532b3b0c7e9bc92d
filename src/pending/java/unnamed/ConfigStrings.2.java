package unnamed;

public final class ConfigStrings {
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {0, 5, 17, 26, 36};
    private static final int[] LENGTHS = {};
    private static final byte[] KEYS = {};

    public static String lookup(int index) {
        int off = OFFSETS[index];
        int len = LENGTHS[index];
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            char encrypted = CHARS[off + i];
            int keyIndex = i % 7;
            chars[i] = (char) (encrypted ^ (KEYS[keyIndex] & 0xff ^ KeyStream.at(keyIndex + 199)));
        }
        return new String(chars);
    }
}
