package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("h71" and the index) and decodes nothing.
 */
public final class h71 {
    private h71() {
    }

    public static String a(int index) {
        return "h71_" + index;
    }
}
