package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LimeA200Strings" and the index) and nothing is decoded.
 */
public final class LimeA200Strings {
    private LimeA200Strings() {
    }

    public static String decode(int index) {
        return "LimeA200Strings_" + index;
    }
}
