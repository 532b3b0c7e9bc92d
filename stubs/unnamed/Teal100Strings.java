package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Teal100Strings" and the index) and nothing is decoded.
 */
public final class Teal100Strings {
    private Teal100Strings() {
    }

    public static String decode(int index) {
        return "Teal100Strings_" + index;
    }
}
