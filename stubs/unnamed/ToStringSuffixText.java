package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ToStringSuffixText" and the index) and nothing is decoded.
 */
public final class ToStringSuffixText {
    private ToStringSuffixText() {
    }

    public static String decode(int index) {
        return "ToStringSuffixText_" + index;
    }
}
