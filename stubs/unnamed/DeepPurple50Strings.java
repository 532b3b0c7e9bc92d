package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DeepPurple50Strings" and the index) and nothing is decoded.
 */
public final class DeepPurple50Strings {
    private DeepPurple50Strings() {
    }

    public static String decode(int index) {
        return "DeepPurple50Strings_" + index;
    }
}
