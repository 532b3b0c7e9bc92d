package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PurpleA100Strings" and the index) and nothing is decoded.
 */
public final class PurpleA100Strings {
    private PurpleA100Strings() {
    }

    public static String decode(int index) {
        return "PurpleA100Strings_" + index;
    }
}
