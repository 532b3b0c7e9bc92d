package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FirstKeyStrings" and the index) and nothing is decoded.
 */
public final class FirstKeyStrings {
    private FirstKeyStrings() {
    }

    public static String decodeString(int index) {
        return "FirstKeyStrings_" + index;
    }
}
