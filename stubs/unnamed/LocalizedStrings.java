package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LocalizedStrings" and the index) and nothing is decoded.
 */
public final class LocalizedStrings {
    private LocalizedStrings() {
    }

    public static String decode(int index) {
        return "LocalizedStrings_" + index;
    }
}
