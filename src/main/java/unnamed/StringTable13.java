/*
 * Decodes entries of a packed char table. Each entry is a slice given by an offset and a length.
 * Each char is XORed with a key byte, chosen by position mod 8, which is itself XORed with a value
 * from PageIndexLoader.
 */
package unnamed;

public final class StringTable13 {
	private static final char[] encodedChars = {118, 44, 70, 231, 176, 109, 243, 218, 119, 12, 113, 194, 111, 48, 64, 244, 129, 116, 251, 199, 89, 34, 81, 171, 183, 126, 109, 34, 81, 227, 182, 125, 188, 243, 72, 38, 64, 232};
	private static final int[] offsets = {0, 8, 12, 20, 26};
	private static final int[] lengths = {8, 4, 8, 6, 12};
	private static final byte[] keys = {-66, -99, 118, -99, -96, 43, -99, -6};

	public static String decodeEntry(int index) {
	    // When the loader data is missing, a placeholder such as StringTable13_2 is returned
	    // instead.
	    if (PageIndexLoader.missing()) {
	        return "StringTable13_" + index;
	    }
		// Index 4 reads 12 chars from offset 26, ending at 38, the table's length; an index
		// outside 0 to 4 throws.
		final int strOffset = offsets[index];
		final int strLen = lengths[index];
		final char[] decoded = new char[strLen];

		for (int pos = 0; pos < strLen; pos++) {
			char encoded = encodedChars[strOffset + pos];
			int keyIndex = pos % 8;
			byte keyByte = keys[keyIndex];
			int keyInt = (keyByte & 0xFF) ^ PageIndexLoader.lookup(keyIndex + 109);
			encoded = (char) (encoded ^ keyInt);
			decoded[pos] = encoded;
		}
		return new String(decoded);
	}
}
