package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Brown100Strings" and the index) and nothing is decoded.
 */
public final class Brown100Strings {
    private Brown100Strings() {
    }

    public static String decode(int index) {
        return "Brown100Strings_" + index;
    }
}
