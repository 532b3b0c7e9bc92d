package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Green100Strings" and the index) and nothing is decoded.
 */
public final class Green100Strings {
    private Green100Strings() {
    }

    public static String decode(int index) {
        return "Green100Strings_" + index;
    }
}
