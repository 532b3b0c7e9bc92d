package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Purple50Strings" and the index) and nothing is decoded.
 */
public final class Purple50Strings {
    private Purple50Strings() {
    }

    public static String decode(int index) {
        return "Purple50Strings_" + index;
    }
}
