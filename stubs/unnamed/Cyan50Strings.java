package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Cyan50Strings" and the index) and nothing is decoded.
 */
public final class Cyan50Strings {
    private Cyan50Strings() {
    }

    public static String decode(int index) {
        return "Cyan50Strings_" + index;
    }
}
