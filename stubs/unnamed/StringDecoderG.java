package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringDecoderG" and the index) and nothing is decoded.
 */
public final class StringDecoderG {
    private StringDecoderG() {
    }

    public static String decode(int index) {
        return "StringDecoderG_" + index;
    }
}
