package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource67" and the index) and nothing is decoded.
 */
public final class StringSource67 {
    private StringSource67() {
    }

    public static String decode(int index) {
        return "StringSource67_" + index;
    }
}
