package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringDecoderC" and the index) and nothing is decoded.
 */
public final class StringDecoderC {
    private StringDecoderC() {
    }

    public static String decode(int index) {
        return "StringDecoderC_" + index;
    }
}
