package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DeepPurple100Strings" and the index) and nothing is decoded.
 */
public final class DeepPurple100Strings {
    private DeepPurple100Strings() {
    }

    public static String decode(int index) {
        return "DeepPurple100Strings_" + index;
    }
}
