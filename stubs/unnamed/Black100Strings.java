package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Black100Strings" and the index) and nothing is decoded.
 */
public final class Black100Strings {
    private Black100Strings() {
    }

    public static String decode(int index) {
        return "Black100Strings_" + index;
    }
}
