package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource" and the index) and nothing is decoded.
 */
public final class StringSource {
    private StringSource() {
    }

    public static String get(int index) {
        return "StringSource_" + index;
    }
}
