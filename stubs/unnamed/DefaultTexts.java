package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DefaultTexts" and the index) and nothing is decoded.
 */
public final class DefaultTexts {
    private DefaultTexts() {
    }

    public static String get(int index) {
        return "DefaultTexts_" + index;
    }
}
