package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PropertyStrings" and the index) and nothing is decoded.
 */
public final class PropertyStrings {
    private PropertyStrings() {
    }

    public static String decode(int index) {
        return "PropertyStrings_" + index;
    }
}
