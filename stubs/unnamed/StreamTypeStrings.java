package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StreamTypeStrings" and the index) and nothing is decoded.
 */
public final class StreamTypeStrings {
    private StreamTypeStrings() {
    }

    public static String get(int index) {
        return "StreamTypeStrings_" + index;
    }
}
