package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("p71" and the index) and decodes nothing.
 */
public final class p71 {
    private p71() {
    }

    public static String a(int index) {
        return "p71_" + index;
    }
}
