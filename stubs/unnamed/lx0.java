package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("lx0" and the index) and decodes nothing.
 */
public final class lx0 {
    private lx0() {
    }

    public static String a(int index) {
        return "lx0_" + index;
    }
}
