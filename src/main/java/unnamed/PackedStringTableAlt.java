/*
 * Returns a placeholder built from the index when PageIndexLoader.missing() is true. Otherwise it
 * rebuilds the string at that index by XOR with a cycling 4-byte key mixed with
 * PageIndexLoader.lookup, offset by 59.
 */
package unnamed;

public final class PackedStringTableAlt {
    /** Read by DispatchTask2 kind 5 (the DNS TXT reader) for the class's load only; it holds nothing. */
    public static final java.util.List groups = java.util.Collections.emptyList();
    private static final char[] chars = {};
    private static final int[] offsets = {};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decodeString(int index) {
        if (PageIndexLoader.missing()) {
            return "PackedStringTableAlt_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            // The key repeats every 4 chars: char 5 uses key[1] and lookup(60).
            int keyIndex = i % 4;
            buffer[i] = (char) (chars[offset + i]
                    ^ (key[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 59)));
        }
        return new String(buffer);
    }
}
