package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FirstValueStrings" and the index) and nothing is decoded.
 */
public final class FirstValueStrings {
    private FirstValueStrings() {
    }

    public static String decodeString(int index) {
        return "FirstValueStrings_" + index;
    }
}
