package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("vp0" and the index) and decodes nothing.
 */
public final class vp0 {
    private vp0() {
    }

    public static String a(int index) {
        return "vp0_" + index;
    }
}
