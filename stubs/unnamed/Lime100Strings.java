package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Lime100Strings" and the index) and nothing is decoded.
 */
public final class Lime100Strings {
    private Lime100Strings() {
    }

    public static String decode(int index) {
        return "Lime100Strings_" + index;
    }
}
