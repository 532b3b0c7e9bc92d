package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Amber100Strings" and the index) and nothing is decoded.
 */
public final class Amber100Strings {
    private Amber100Strings() {
    }

    public static String decode(int index) {
        return "Amber100Strings_" + index;
    }
}
