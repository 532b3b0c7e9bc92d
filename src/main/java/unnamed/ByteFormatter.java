/*
 * Turns each byte into two digits, high nibble first.
 */
package unnamed;

/** Formats bytes as lower-case hex text. */
public final class ByteFormatter {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private ByteFormatter() {
    }

    public static String format(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask after the shift drops sign bits, so byte -1 gives index 15 twice, "ff",
            // never a negative index.
            sb.append(DIGITS[(b >> 4) & 0xf]).append(DIGITS[b & 0xf]);
        }
        return sb.toString();
    }
}
