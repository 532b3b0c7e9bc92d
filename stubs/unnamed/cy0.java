package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("cy0" and the index) and decodes nothing.
 */
public final class cy0 {
    private cy0() {
    }

    public static String a(int index) {
        return "cy0_" + index;
    }
}
