package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringDecoderI" and the index) and nothing is decoded.
 */
public final class StringDecoderI {
    private StringDecoderI() {
    }

    public static String decode(int index) {
        return "StringDecoderI_" + index;
    }
}
