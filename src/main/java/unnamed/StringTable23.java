/*
 * Builds a String for an index from tables. When PageIndexLoader.missing() is true, it returns a
 * placeholder made of the table name and the index.
 */
package unnamed;

public final class StringTable23 {
	private static final char[] chars = new char[]{};
	private static final int[] offsets = new int[]{0, 3, 10, 14, 23};
	private static final int[] lengths = {};
	private static final byte[] keys = {};

	public static String decode(int i) {
	    if (PageIndexLoader.missing()) {
	        return "StringTable23_" + i;
	    }
		int offset = offsets[i];
		int charsCount = lengths[i];
		char[] buffer = new char[charsCount];
		// Each character is XORed with a key byte, cycling through five keys, and with a lookup
		// value. For example, j = 7 uses keys[2] and lookup(149).
		for (int j = 0; j < charsCount; j++) {
			int keyIndex = j % 5;
			buffer[j] = (char) (chars[offset + j]
				^ (keys[keyIndex] & 255 ^ PageIndexLoader.lookup(keyIndex + 147)));
		}

		return new String(buffer);
	}
}
