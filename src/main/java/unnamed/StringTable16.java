/*
 * Rebuilds a string by index: each char of the table slice at offsets[index] is XORed with one of
 * four key bytes in turn and with a PageIndexLoader.lookup value.
 */
package unnamed;

public final class StringTable16 {

    private static final char[] table = {};

    private static final int[] offsets = {0, 15, 19, 29, 30};

    private static final int[] lengths = {};

    private static final byte[] keys = {};

	public static String getString(int index) {
	    if (PageIndexLoader.missing()) {
	        // A placeholder naming the index is returned when missing() reports true.
	        return "StringTable16_" + index;
	    }
		int offset = offsets[index];
		int length = lengths[index];
		char[] result = new char[length];
		for (int c = 0; c < length; c++) {
			int keyIndex = c % 4;
			result[c] = (char) (table[offset + c] ^ ((keys[keyIndex] & 0xff) ^ PageIndexLoader.lookup(keyIndex + 145)));
		}
		return new String(result);
	}
}
