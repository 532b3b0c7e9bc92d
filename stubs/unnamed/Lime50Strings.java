package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Lime50Strings" and the index) and nothing is decoded.
 */
public final class Lime50Strings {
    private Lime50Strings() {
    }

    public static String decode(int index) {
        return "Lime50Strings_" + index;
    }
}
