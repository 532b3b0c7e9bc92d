package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FileNameStrings" and the index) and nothing is decoded.
 */
public final class FileNameStrings {
    private FileNameStrings() {
    }

    public static String decode(int index) {
        return "FileNameStrings_" + index;
    }
}
