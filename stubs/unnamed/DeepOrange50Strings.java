package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DeepOrange50Strings" and the index) and nothing is decoded.
 */
public final class DeepOrange50Strings {
    private DeepOrange50Strings() {
    }

    public static String decode(int index) {
        return "DeepOrange50Strings_" + index;
    }
}
