package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Red100Strings" and the index) and nothing is decoded.
 */
public final class Red100Strings {
    private Red100Strings() {
    }

    public static String decode(int index) {
        return "Red100Strings_" + index;
    }
}
