package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Brown200Strings" and the index) and nothing is decoded.
 */
public final class Brown200Strings {
    private Brown200Strings() {
    }

    public static String decode(int index) {
        return "Brown200Strings_" + index;
    }
}
