package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ResponseKeyStrings" and the index) and nothing is decoded.
 */
public final class ResponseKeyStrings {
    private ResponseKeyStrings() {
    }

    public static String decode(int index) {
        return "ResponseKeyStrings_" + index;
    }
}
