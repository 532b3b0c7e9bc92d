package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Pink50Strings" and the index) and nothing is decoded.
 */
public final class Pink50Strings {
    private Pink50Strings() {
    }

    public static String decode(int index) {
        return "Pink50Strings_" + index;
    }
}
