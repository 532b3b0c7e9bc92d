package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ListToggleKeyStrings" and the index) and nothing is decoded.
 */
public final class ListToggleKeyStrings {
    private ListToggleKeyStrings() {
    }

    public static String decode(int index) {
        return "ListToggleKeyStrings_" + index;
    }
}
