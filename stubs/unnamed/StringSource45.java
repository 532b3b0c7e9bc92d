package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource45" and the index) and nothing is decoded.
 */
public final class StringSource45 {
    private StringSource45() {
    }

    public static String decode(int index) {
        return "StringSource45_" + index;
    }
}
