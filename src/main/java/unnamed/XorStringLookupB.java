/*
 * Returns a string by index. When PageIndexLoader.missing() is true, the result is
 * "XorStringLookupB_" plus the index. Otherwise LENGTHS[index] chars of CHARS are taken from
 * OFFSETS[index], and each is combined with a key byte and a PageIndexLoader value.
 */
package unnamed;

public final class XorStringLookupB {

	private static final char[] CHARS = {};
	private static final int[] OFFSETS = {0, 15, 27, 32, 34};
	private static final int[] LENGTHS = {};
	private static final byte[] KEY = {};

	public static String decodeString(int index) {
	    if (PageIndexLoader.missing()) {
	        return "XorStringLookupB_" + index;
	    }
		int start = OFFSETS[index];
		int length = LENGTHS[index];
		char[] buf = new char[length];
		for (int i = 0; i < length; i++) {
			char encoded = CHARS[start + i];
			// Key byte and lookup slot both repeat every eight chars, so char 9 uses KEY[1] and
			// lookup(43). Masking with 0xFF keeps a negative byte from setting high char bits.
			byte keyByte = KEY[i % 8];
			int mask = 0xFF;
			// each char is XORed with the key byte and a looked-up value
			char result = (char) (encoded ^ ((keyByte & mask) ^ PageIndexLoader.lookup(42 + (i & 7))));
			buf[i] = result;
		}
		return new String(buf);
	}
}
