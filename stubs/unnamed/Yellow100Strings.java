package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Yellow100Strings" and the index) and nothing is decoded.
 */
public final class Yellow100Strings {
    private Yellow100Strings() {
    }

    public static String decode(int index) {
        return "Yellow100Strings_" + index;
    }
}
