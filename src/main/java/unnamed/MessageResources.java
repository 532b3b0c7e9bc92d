/*
 * Returns a string by index, rebuilt by XOR from the char, offset, length and key tables together
 * with values from PageIndexLoader.
 */
package unnamed;

public final class MessageResources {

    private static final char[] chars = {
    };

    private static final int[] offsets = {
            0, 2, 12, 19, 29};

    private static final int[] lengths = {
    };

    private static final byte[] key = {
    };

    // Decodes the obfuscated string stored at the given index.
    public static String lookup(int index) {
        // Without PageIndexLoader data, a placeholder naming the class and index is returned.
        if (PageIndexLoader.missing()) {
            return "MessageResources_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            // The key byte and the loader value both cycle every four positions; masking with 0xFF
            // keeps a negative key byte from sign-extending.
            byte kByte = key[i % 4];
            int seqVal = PageIndexLoader.lookup((i % 4) + 0x42);
            decoded[i] = (char) (c ^ (kByte & 0xFF) ^ seqVal);
        }
        return new String(decoded);
    }
}
