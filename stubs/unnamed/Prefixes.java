package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Prefixes" and the index) and nothing is decoded.
 */
public final class Prefixes {
    private Prefixes() {
    }

    public static String decode(int index) {
        return "Prefixes_" + index;
    }
}
