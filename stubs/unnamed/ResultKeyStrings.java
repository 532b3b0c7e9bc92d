package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ResultKeyStrings" and the index) and nothing is decoded.
 */
public final class ResultKeyStrings {
    private ResultKeyStrings() {
    }

    public static String lookup(int index) {
        return "ResultKeyStrings_" + index;
    }
}
