package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("NameSuffixes" and the index) and nothing is decoded.
 */
public final class NameSuffixes {
    private NameSuffixes() {
    }

    public static String get(int index) {
        return "NameSuffixes_" + index;
    }
}
