package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Blue100Strings" and the index) and nothing is decoded.
 */
public final class Blue100Strings {
    private Blue100Strings() {
    }

    public static String decode(int index) {
        return "Blue100Strings_" + index;
    }
}
