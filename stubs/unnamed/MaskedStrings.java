package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("MaskedStrings" and the index) and nothing is decoded.
 */
public final class MaskedStrings {
    private MaskedStrings() {
    }

    public static String decode(int index) {
        return "MaskedStrings_" + index;
    }
}
