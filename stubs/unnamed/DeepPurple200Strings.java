package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DeepPurple200Strings" and the index) and nothing is decoded.
 */
public final class DeepPurple200Strings {
    private DeepPurple200Strings() {
    }

    public static String decode(int index) {
        return "DeepPurple200Strings_" + index;
    }
}
