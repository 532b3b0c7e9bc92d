package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Pink100Strings" and the index) and nothing is decoded.
 */
public final class Pink100Strings {
    private Pink100Strings() {
    }

    public static String decode(int index) {
        return "Pink100Strings_" + index;
    }
}
