package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Orange50Strings" and the index) and nothing is decoded.
 */
public final class Orange50Strings {
    private Orange50Strings() {
    }

    public static String decode(int index) {
        return "Orange50Strings_" + index;
    }
}
