package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringDecoderA4" and the index) and nothing is decoded.
 */
public final class StringDecoderA4 {
    private StringDecoderA4() {
    }

    public static String decode(int index) {
        return "StringDecoderA4_" + index;
    }
}
