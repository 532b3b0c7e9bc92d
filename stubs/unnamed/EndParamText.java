package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("EndParamText" and the index) and nothing is decoded.
 */
public final class EndParamText {
    private EndParamText() {
    }

    public static String get(int index) {
        return "EndParamText_" + index;
    }
}
