package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Blue200Strings" and the index) and nothing is decoded.
 */
public final class Blue200Strings {
    private Blue200Strings() {
    }

    public static String decode(int index) {
        return "Blue200Strings_" + index;
    }
}
