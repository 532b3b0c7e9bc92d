package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LimeA100Strings" and the index) and nothing is decoded.
 */
public final class LimeA100Strings {
    private LimeA100Strings() {
    }

    public static String decode(int index) {
        return "LimeA100Strings_" + index;
    }
}
