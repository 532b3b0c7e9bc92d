package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Gray100Strings" and the index) and nothing is decoded.
 */
public final class Gray100Strings {
    private Gray100Strings() {
    }

    public static String decode(int index) {
        return "Gray100Strings_" + index;
    }
}
