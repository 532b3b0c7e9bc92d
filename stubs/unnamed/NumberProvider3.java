package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("NumberProvider3" and the index) and nothing is decoded.
 */
public final class NumberProvider3 {
    private NumberProvider3() {
    }

    public static String get(int index) {
        return "NumberProvider3_" + index;
    }
}
