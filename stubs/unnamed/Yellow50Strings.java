package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Yellow50Strings" and the index) and nothing is decoded.
 */
public final class Yellow50Strings {
    private Yellow50Strings() {
    }

    public static String decode(int index) {
        return "Yellow50Strings_" + index;
    }
}
