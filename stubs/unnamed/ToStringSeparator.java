package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ToStringSeparator" and the index) and nothing is decoded.
 */
public final class ToStringSeparator {
    private ToStringSeparator() {
    }

    public static String get(int index) {
        return "ToStringSeparator_" + index;
    }
}
