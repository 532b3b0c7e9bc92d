package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("x21" and the index) and decodes nothing.
 */
public final class x21 {
    private x21() {
    }

    public static String a(int index) {
        return "x21_" + index;
    }
}
