package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Black50Strings" and the index) and nothing is decoded.
 */
public final class Black50Strings {
    private Black50Strings() {
    }

    public static String decode(int index) {
        return "Black50Strings_" + index;
    }
}
