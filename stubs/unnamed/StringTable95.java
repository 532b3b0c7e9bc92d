package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable95" and the index) and nothing is decoded.
 */
public final class StringTable95 {
    private StringTable95() {
    }

    public static String get(int index) {
        return "StringTable95_" + index;
    }
}
