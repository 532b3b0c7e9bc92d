/*
 * Returns a placeholder made of the class name and the index when PageIndexLoader.missing() is
 * true. Otherwise it rebuilds lengths[index] chars starting at offsets[index] of the char table,
 * unmasking each with the key byte picked by its position modulo 8.
 */
package unnamed;

public final class StringDecoder18 {
    private final static char[] chars = {
    };

    public static String decodeString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder18_" + index;
        }
        int pos = offsets[index];
        int len = lengths[index];
        char[] decoded = new char[len];
        for (int i = 0; i < len; i++) {
            int keyIndex = i % 8;
            // each char is masked with the rotating key byte and a derived table value
            decoded[i] = (char) (chars[pos + i] ^ (key[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 89)));
        }
        return new String(decoded);
    }

	private static final int[] offsets = {
		0,
		11,
		14,
		19,
		28,
	};

	private static final int[] lengths = {
	};

	private static final byte[] key = {
	};

}
