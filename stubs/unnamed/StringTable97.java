package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable97" and the index) and nothing is decoded.
 */
public final class StringTable97 {
    private StringTable97() {
    }

    public static String get(int index) {
        return "StringTable97_" + index;
    }
}
