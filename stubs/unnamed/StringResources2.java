package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringResources2" and the index) and nothing is decoded.
 */
public final class StringResources2 {
    private StringResources2() {
    }

    public static String get(int index) {
        return "StringResources2_" + index;
    }

    public static String decode(int index) {
        return get(index);
    }
}
