package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("i71" and the index) and decodes nothing.
 */
public final class i71 {
    private i71() {
    }

    public static String a(int index) {
        return "i71_" + index;
    }
}
