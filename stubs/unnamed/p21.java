package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("p21" and the index) and decodes nothing.
 */
public final class p21 {
    private p21() {
    }

    public static String a(int index) {
        return "p21_" + index;
    }
}
