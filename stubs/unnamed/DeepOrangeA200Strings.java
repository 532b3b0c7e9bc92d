package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DeepOrangeA200Strings" and the index) and nothing is decoded.
 */
public final class DeepOrangeA200Strings {
    private DeepOrangeA200Strings() {
    }

    public static String decode(int index) {
        return "DeepOrangeA200Strings_" + index;
    }
}
