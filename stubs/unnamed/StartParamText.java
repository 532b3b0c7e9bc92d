package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StartParamText" and the index) and nothing is decoded.
 */
public final class StartParamText {
    private StartParamText() {
    }

    public static String get(int index) {
        return "StartParamText_" + index;
    }
}
