package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("xo0" and the index) and decodes nothing.
 */
public final class xo0 {
    private xo0() {
    }

    public static String a(int index) {
        return "xo0_" + index;
    }
}
