package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Lime200Strings" and the index) and nothing is decoded.
 */
public final class Lime200Strings {
    private Lime200Strings() {
    }

    public static String decode(int index) {
        return "Lime200Strings_" + index;
    }
}
