package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Blue50Strings" and the index) and nothing is decoded.
 */
public final class Blue50Strings {
    private Blue50Strings() {
    }

    public static String decode(int index) {
        return "Blue50Strings_" + index;
    }
}
