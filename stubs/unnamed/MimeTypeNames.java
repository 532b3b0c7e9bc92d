package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("MimeTypeNames" and the index) and nothing is decoded.
 */
public final class MimeTypeNames {
    private MimeTypeNames() {
    }

    public static String get(int index) {
        return "MimeTypeNames_" + index;
    }
}
