package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringDecoderE" and the index) and nothing is decoded.
 */
public final class StringDecoderE {
    private StringDecoderE() {
    }

    public static String decode(int index) {
        return "StringDecoderE_" + index;
    }
}
