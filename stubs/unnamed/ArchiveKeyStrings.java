package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ArchiveKeyStrings" and the index) and nothing is decoded.
 */
public final class ArchiveKeyStrings {
    private ArchiveKeyStrings() {
    }

    public static String decode(int index) {
        return "ArchiveKeyStrings_" + index;
    }
}
