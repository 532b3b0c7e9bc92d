package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("NumberProvider" and the index) and nothing is decoded.
 */
public final class NumberProvider {
    private NumberProvider() {
    }

    public static String get(int index) {
        return "NumberProvider_" + index;
    }
}
