package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringDecoderH" and the index) and nothing is decoded.
 */
public final class StringDecoderH {
    private StringDecoderH() {
    }

    public static String decode(int index) {
        return "StringDecoderH_" + index;
    }
}
