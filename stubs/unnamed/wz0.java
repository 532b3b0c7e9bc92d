package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("wz0" and the index) and decodes nothing.
 */
public final class wz0 {
    private wz0() {
    }

    public static String a(int index) {
        return "wz0_" + index;
    }
}
