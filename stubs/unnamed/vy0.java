package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("vy0" and the index) and decodes nothing.
 */
public final class vy0 {
    private vy0() {
    }

    public static String a(int index) {
        return "vy0_" + index;
    }
}
