package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource06" and the index) and nothing is decoded.
 */
public final class StringSource06 {
    private StringSource06() {
    }

    public static String decode(int index) {
        return "StringSource06_" + index;
    }
}
