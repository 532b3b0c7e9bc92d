package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DeepOrangeA100Strings" and the index) and nothing is decoded.
 */
public final class DeepOrangeA100Strings {
    private DeepOrangeA100Strings() {
    }

    public static String decode(int index) {
        return "DeepOrangeA100Strings_" + index;
    }
}
