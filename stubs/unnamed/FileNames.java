package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code suffix} gives each hidden string
 * its own name ("FileNames" and the index) and decodes nothing.
 */
public final class FileNames {
    private FileNames() {
    }

    public static String suffix(int index) {
        return "FileNames_" + index;
    }
}
