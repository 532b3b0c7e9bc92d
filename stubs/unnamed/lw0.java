package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("lw0" and the index) and decodes nothing.
 */
public final class lw0 {
    private lw0() {
    }

    public static String a(int index) {
        return "lw0_" + index;
    }
}
