package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Orange100Strings" and the index) and nothing is decoded.
 */
public final class Orange100Strings {
    private Orange100Strings() {
    }

    public static String decode(int index) {
        return "Orange100Strings_" + index;
    }
}
