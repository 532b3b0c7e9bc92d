/*
 * Returns the table string for an id, or, when PageIndexLoader reports its data missing, a
 * placeholder made of the class name and the id.
 */
package unnamed;

/**
 * Decodes strings stored XOR-encoded with a rotating four-byte key.
 */
public final class EncodedStringTable22 {

    private static final char[] chars = {};
    private static final int[] offsets = { 0, 11, 16, 19, 24 };
    private static final int[] lengths = { };

    private static final byte[] keys = {};

    public static String decode(int id) {
        if (PageIndexLoader.missing()) {
            return "EncodedStringTable22_" + id;
        }
        var offset = offsets[id];
        var length = lengths[id];
        var out = new char[length];
        for (var i = 0; i < length; i++) {
            // Key byte i % 4 is XORed with PageIndexLoader values 188 to 191, and this cycles
            // every four characters.
            var key = (keys[i % 4] & 0xff) ^ PageIndexLoader.lookup(i % 4 + 188);
            out[i] = (char) (chars[offset + i] ^ key);
        }
        return new String(out);
    }
}
