package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Amber50Strings" and the index) and nothing is decoded.
 */
public final class Amber50Strings {
    private Amber50Strings() {
    }

    public static String decode(int index) {
        return "Amber50Strings_" + index;
    }
}
