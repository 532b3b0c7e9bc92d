package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("IntentActions" and the index) and nothing is decoded.
 */
public final class IntentActions {
    private IntentActions() {
    }

    public static String get(int index) {
        return "IntentActions_" + index;
    }

    public static String forCode(int index) {
        return get(index);
    }
}
