package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Red50Strings" and the index) and nothing is decoded.
 */
public final class Red50Strings {
    private Red50Strings() {
    }

    public static String decode(int index) {
        return "Red50Strings_" + index;
    }
}
