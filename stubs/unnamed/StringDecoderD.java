package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringDecoderD" and the index) and nothing is decoded.
 */
public final class StringDecoderD {
    private StringDecoderD() {
    }

    public static String decode(int index) {
        return "StringDecoderD_" + index;
    }
}
