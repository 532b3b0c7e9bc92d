package unnamed;

/**
 * Decodes strings stored as XOR-obfuscated characters.
 *
 * <p>{@link #decode(int)} rebuilds each string by XOR-ing every stored char with a
 * key byte and a derived value for its position.
 */
public final class EncodedStringDecoder {

    /** Encoded char sequences, one string per index. */
    private static final char[] encodedChars = {

    };

    /** Start position of each entry in {@link #encodedChars}. */
    private static final int[] offsets = {
            0, 1, 7, 24, 37
    };

    /** Length of each entry in {@link #encodedChars}. */
    private static final int[] lengths = {

    };

    /** Key bytes, cycled every six characters. */
    private static final byte[] xorKey = {

    };

    /**
     * Returns the decoded string for the given index.
     *
     * @param index position of the entry
     * @return the decoded string for that entry
     */
    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "EncodedStringDecoder_" + index;
        }
        int start = offsets[index];
        int len   = lengths[index];
        char[] buf = new char[len];

        for (int i = 0; i < len; i++) {
            char c = encodedChars[start + i];
            int keyIndex = i % 6;
            char decoded = (char) (c ^ (xorKey[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 204)));
            buf[i] = decoded;
        }

        return new String(buf);
    }
}
