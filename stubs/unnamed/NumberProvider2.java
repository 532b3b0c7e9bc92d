package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("NumberProvider2" and the index) and nothing is decoded.
 */
public final class NumberProvider2 {
    private NumberProvider2() {
    }

    public static String get(int index) {
        return "NumberProvider2_" + index;
    }
}
