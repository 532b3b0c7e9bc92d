package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource47" and the index) and nothing is decoded.
 */
public final class StringSource47 {
    private StringSource47() {
    }

    public static String decode(int index) {
        return "StringSource47_" + index;
    }
}
