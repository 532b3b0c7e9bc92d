package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("IntProvider2" and the index) and nothing is decoded.
 */
public final class IntProvider2 {
    private IntProvider2() {
    }

    public static String decode(int index) {
        return "IntProvider2_" + index;
    }

    public static String get(int index) {
        return "IntProvider2_" + index;
    }
}
