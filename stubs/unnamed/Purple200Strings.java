package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Purple200Strings" and the index) and nothing is decoded.
 */
public final class Purple200Strings {
    private Purple200Strings() {
    }

    public static String decode(int index) {
        return "Purple200Strings_" + index;
    }
}
