package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("ry0" and the index) and decodes nothing.
 */
public final class ry0 {
    private ry0() {
    }

    public static String a(int index) {
        return "ry0_" + index;
    }
}
