package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PropertyValueStrings" and the index) and nothing is decoded.
 */
public final class PropertyValueStrings {
    private PropertyValueStrings() {
    }

    public static String decode(int index) {
        return "PropertyValueStrings_" + index;
    }
}
