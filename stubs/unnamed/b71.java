package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("b71" and the index) and decodes nothing.
 */
public final class b71 {
    private b71() {
    }

    public static String a(int index) {
        return "b71_" + index;
    }
}
