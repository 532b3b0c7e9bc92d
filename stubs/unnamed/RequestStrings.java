package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("RequestStrings" and the index) and nothing is decoded.
 */
public final class RequestStrings {
    private RequestStrings() {
    }

    public static String get(int index) {
        return "RequestStrings_" + index;
    }
}
