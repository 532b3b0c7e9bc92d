package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("bw0" and the index) and decodes nothing.
 */
public final class bw0 {
    private bw0() {
    }

    public static String a(int index) {
        return "bw0_" + index;
    }
}
