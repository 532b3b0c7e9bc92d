package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Brown50Strings" and the index) and nothing is decoded.
 */
public final class Brown50Strings {
    private Brown50Strings() {
    }

    public static String decode(int index) {
        return "Brown50Strings_" + index;
    }
}
