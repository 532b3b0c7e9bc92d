package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("yv0" and the index) and decodes nothing.
 */
public final class yv0 {
    private yv0() {
    }

    public static String a(int index) {
        return "yv0_" + index;
    }
}
