package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DefaultValueStrings" and the index) and nothing is decoded.
 */
public final class DefaultValueStrings {
    private DefaultValueStrings() {
    }

    public static String decode(int index) {
        return "DefaultValueStrings_" + index;
    }
}
