package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DeepPurpleA200Strings" and the index) and nothing is decoded.
 */
public final class DeepPurpleA200Strings {
    private DeepPurpleA200Strings() {
    }

    public static String decode(int index) {
        return "DeepPurpleA200Strings_" + index;
    }
}
