package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ActionStrings" and the index) and nothing is decoded.
 */
public final class ActionStrings {
    private ActionStrings() {
    }

    public static String decode(int index) {
        return "ActionStrings_" + index;
    }
}
