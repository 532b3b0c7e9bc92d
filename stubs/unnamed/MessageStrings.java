package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("MessageStrings" and the index) and nothing is decoded.
 */
public final class MessageStrings {
    private MessageStrings() {
    }

    public static String get(int index) {
        return "MessageStrings_" + index;
    }
}
