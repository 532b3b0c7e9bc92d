package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("xw0" and the index) and decodes nothing.
 */
public final class xw0 {
    private xw0() {
    }

    public static String a(int index) {
        return "xw0_" + index;
    }
}
