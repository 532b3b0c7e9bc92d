package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("e71" and the index) and decodes nothing.
 */
public final class e71 {
    private e71() {
    }

    public static String a(int index) {
        return "e71_" + index;
    }
}
