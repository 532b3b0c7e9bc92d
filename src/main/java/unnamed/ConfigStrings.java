/*
 * Holds two string tables decoded the same way: get and lookup each slice a char table by offset
 * and length. Every character is XORed with a key byte combined with a PageIndexLoader value. Both
 * fall back to a placeholder naming the index when PageIndexLoader reports missing.
 */
package unnamed;

public final class ConfigStrings {
    private static final byte[] key = {};
    private static final int[] lengths = {};
    private static final char[] chars = {};
    private static final int[] offsets = {0, 4, 42, 52, 60};

    public static String get(int index) {
        if (PageIndexLoader.missing()) {
            return "ConfigStrings_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char ch = chars[offset + i];
            // The key repeats every 7 characters; for i = 8 the key byte is key[1] and the lookup
            // slot is 131.
            int kb = key[i % 7];
            int pk = PageIndexLoader.lookup(130 + (i % 7)) ^ (kb & 0xFF);
            result[i] = (char) (ch ^ pk);
        }
        return new String(result);
    }

    // The second table of this name.
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {0, 5, 17, 26, 36};
    private static final int[] LENGTHS = {};
    private static final byte[] KEYS = {};

    public static String lookup(int index) {
        if (PageIndexLoader.missing()) {
            return "ConfigStrings_lookup_" + index;
        }
        int off = OFFSETS[index];
        int len = LENGTHS[index];
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            char encrypted = CHARS[off + i];
            // Uses the same 7-step key cycle as get, but lookup slots start at 199. Java
            // precedence masks the key byte with 0xff before the XOR.
            int keyIndex = i % 7;
            chars[i] = (char) (encrypted ^ (KEYS[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 199)));
        }
        return new String(chars);
    }
}
