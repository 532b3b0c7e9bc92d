package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DeepPurpleA100Strings" and the index) and nothing is decoded.
 */
public final class DeepPurpleA100Strings {
    private DeepPurpleA100Strings() {
    }

    public static String decode(int index) {
        return "DeepPurpleA100Strings_" + index;
    }
}
