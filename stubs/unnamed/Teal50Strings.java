package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Teal50Strings" and the index) and nothing is decoded.
 */
public final class Teal50Strings {
    private Teal50Strings() {
    }

    public static String decode(int index) {
        return "Teal50Strings_" + index;
    }
}
