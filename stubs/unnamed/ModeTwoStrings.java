package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ModeTwoStrings" and the index) and nothing is decoded.
 */
public final class ModeTwoStrings {
    private ModeTwoStrings() {
    }

    public static String decode(int index) {
        return "ModeTwoStrings_" + index;
    }
}
