package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringDecoderF" and the index) and nothing is decoded.
 */
public final class StringDecoderF {
    private StringDecoderF() {
    }

    public static String decode(int index) {
        return "StringDecoderF_" + index;
    }
}
