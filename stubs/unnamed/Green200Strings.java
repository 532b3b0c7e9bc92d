package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Green200Strings" and the index) and nothing is decoded.
 */
public final class Green200Strings {
    private Green200Strings() {
    }

    public static String decode(int index) {
        return "Green200Strings_" + index;
    }
}
