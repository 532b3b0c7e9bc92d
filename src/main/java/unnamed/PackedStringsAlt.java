/*
 * Uses the same packed-string scheme as PackedStrings, with its own chars, key and offsets. When
 * PageIndexLoader reports missing, get returns the class name and index instead.
 */
package unnamed;

public final class PackedStringsAlt {
    private static final char[] chars = {};
    private static final byte[] key = {};
    private static final int[] lengths = {};
    private static final int[] offsets = {0, 3, 9, 18, 23};

    // XOR-decodes the i-th packed entry
    public static String get(int i) {
        if (PageIndexLoader.missing()) {
            return "PackedStringsAlt_" + i;
        }
        int i2 = offsets[i];
        int i3 = lengths[i];
        char[] cArr = new char[i3];
        for (int i4 = 0; i4 < i3; i4++) {
            char c = chars[i2 + i4];
            byte[] bArr = key;
            // Each of the 7 key slots is mixed with its own lookup position, from 115 to 121.
            int k = i4 % 7;
            cArr[i4] = (char) (c ^ ((bArr[k] & 255) ^ PageIndexLoader.lookup(k + 115)));
        }
        return new String(cArr);
    }
}
