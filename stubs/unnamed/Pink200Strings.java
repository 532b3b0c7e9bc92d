package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Pink200Strings" and the index) and nothing is decoded.
 */
public final class Pink200Strings {
    private Pink200Strings() {
    }

    public static String decode(int index) {
        return "Pink200Strings_" + index;
    }
}
