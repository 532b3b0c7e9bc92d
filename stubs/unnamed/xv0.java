package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("xv0" and the index) and decodes nothing.
 */
public final class xv0 {
    private xv0() {
    }

    public static String a(int index) {
        return "xv0_" + index;
    }
}
