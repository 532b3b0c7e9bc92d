package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringDecoderX" and the index) and nothing is decoded.
 */
public final class StringDecoderX {
    private StringDecoderX() {
    }

    public static String decode(int index) {
        return "StringDecoderX_" + index;
    }
}
