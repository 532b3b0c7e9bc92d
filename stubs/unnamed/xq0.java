package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("xq0" and the index) and decodes nothing.
 */
public final class xq0 {
    private xq0() {
    }

    public static String a(int index) {
        return "xq0_" + index;
    }
}
