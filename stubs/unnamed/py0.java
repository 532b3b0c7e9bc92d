package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("py0" and the index) and decodes nothing.
 */
public final class py0 {
    private py0() {
    }

    public static String a(int index) {
        return "py0_" + index;
    }
}
