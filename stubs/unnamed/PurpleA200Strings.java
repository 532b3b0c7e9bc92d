package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PurpleA200Strings" and the index) and nothing is decoded.
 */
public final class PurpleA200Strings {
    private PurpleA200Strings() {
    }

    public static String decode(int index) {
        return "PurpleA200Strings_" + index;
    }
}
