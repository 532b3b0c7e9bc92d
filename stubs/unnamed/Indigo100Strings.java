package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Indigo100Strings" and the index) and nothing is decoded.
 */
public final class Indigo100Strings {
    private Indigo100Strings() {
    }

    public static String decode(int index) {
        return "Indigo100Strings_" + index;
    }
}
