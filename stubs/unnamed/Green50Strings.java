package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Green50Strings" and the index) and nothing is decoded.
 */
public final class Green50Strings {
    private Green50Strings() {
    }

    public static String decode(int index) {
        return "Green50Strings_" + index;
    }
}
