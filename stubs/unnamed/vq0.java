package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("vq0" and the index) and decodes nothing.
 */
public final class vq0 {
    private vq0() {
    }

    public static String a(int index) {
        return "vq0_" + index;
    }
}
