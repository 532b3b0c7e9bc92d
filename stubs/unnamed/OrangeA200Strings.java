package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OrangeA200Strings" and the index) and nothing is decoded.
 */
public final class OrangeA200Strings {
    private OrangeA200Strings() {
    }

    public static String decode(int index) {
        return "OrangeA200Strings_" + index;
    }
}
