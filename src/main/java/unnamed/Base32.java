/*
 * Encodes bytes in 5-byte groups, turning each group into 8 characters from a 32-symbol alphabet
 * of digits and the letters A to V, and pads the end with '='.
 */
package unnamed;

public final class Base32 {
    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUV";
    private static final String PADS = "======";

    static public String encode(byte[] bytes) {
        // Counts the '=' needed for a trailing partial group. Remainders 1, 2, 3 and 4 give 6, 4,
        // 3 and 1 (for example 8 - 3.2 = 4.8, cut to 4), and remainder 0 gives 8 % 8 = 0.
        int padLen = ((int) (((double) 8) - (((double) (bytes.length % 5)) * 1.6d))) % 8;
        // The zero bytes past the input feed the last group's reads, and 6, 4, 3 or 1 extra bytes
        // cover the 4, 3, 2 or 1 missing ones.
        byte[] data = new byte[(bytes.length + padLen)];
        System.arraycopy(bytes, 0, data, 0, bytes.length);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes.length; i += 5) {
            long t = (((long) (data[i] & 255)) << 32) + (((long) (data[i + 1] & 255)) << 24) + ((long) ((data[i + 2] & 255) << 16)) + ((long) ((data[i + 3] & 255) << 8)) + ((long) (data[i + 4] & 255));
            b.append(ALPHABET.charAt((int) ((t >> 35) & 31)));
            b.append(ALPHABET.charAt((int) ((t >> 30) & 31)));
            b.append(ALPHABET.charAt((int) ((t >> 25) & 31)));
            b.append(ALPHABET.charAt((int) ((t >> 20) & 31)));
            b.append(ALPHABET.charAt((int) ((t >> 15) & 31)));
            b.append(ALPHABET.charAt((int) ((t >> 10) & 31)));
            b.append(ALPHABET.charAt((int) ((t >> 5) & 31)));
            b.append(ALPHABET.charAt((int) (t & 31)));
        }
        // Symbols built from zero fill are cut and replaced by as many '=', so 2 input bytes give
        // 4 symbols plus "====".
        return PaddingUtils.concat(b.substring(0, b.length() - padLen), PADS.substring(0, padLen));
    }
}
