package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ArchiveRequestStrings" and the index) and nothing is decoded.
 */
public final class ArchiveRequestStrings {
    private ArchiveRequestStrings() {
    }

    public static String decode(int index) {
        return "ArchiveRequestStrings_" + index;
    }
}
