package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Indigo50Strings" and the index) and nothing is decoded.
 */
public final class Indigo50Strings {
    private Indigo50Strings() {
    }

    public static String decode(int index) {
        return "Indigo50Strings_" + index;
    }
}
