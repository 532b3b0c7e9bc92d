package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("bx0" and the index) and decodes nothing.
 */
public final class bx0 {
    private bx0() {
    }

    public static String a(int index) {
        return "bx0_" + index;
    }
}
