package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Purple100Strings" and the index) and nothing is decoded.
 */
public final class Purple100Strings {
    private Purple100Strings() {
    }

    public static String decode(int index) {
        return "Purple100Strings_" + index;
    }
}
