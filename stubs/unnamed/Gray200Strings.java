package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Gray200Strings" and the index) and nothing is decoded.
 */
public final class Gray200Strings {
    private Gray200Strings() {
    }

    public static String decode(int index) {
        return "Gray200Strings_" + index;
    }
}
