package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Cyan200Strings" and the index) and nothing is decoded.
 */
public final class Cyan200Strings {
    private Cyan200Strings() {
    }

    public static String decode(int index) {
        return "Cyan200Strings_" + index;
    }
}
