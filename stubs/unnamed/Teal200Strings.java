package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Teal200Strings" and the index) and nothing is decoded.
 */
public final class Teal200Strings {
    private Teal200Strings() {
    }

    public static String decode(int index) {
        return "Teal200Strings_" + index;
    }
}
