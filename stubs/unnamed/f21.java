package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("f21" and the index) and decodes nothing.
 */
public final class f21 {
    private f21() {
    }

    public static String a(int index) {
        return "f21_" + index;
    }
}
