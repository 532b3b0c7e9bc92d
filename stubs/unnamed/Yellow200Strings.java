package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Yellow200Strings" and the index) and nothing is decoded.
 */
public final class Yellow200Strings {
    private Yellow200Strings() {
    }

    public static String decode(int index) {
        return "Yellow200Strings_" + index;
    }
}
