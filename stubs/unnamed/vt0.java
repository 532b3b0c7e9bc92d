package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("vt0" and the index) and decodes nothing.
 */
public final class vt0 {
    private vt0() {
    }

    public static String a(int index) {
        return "vt0_" + index;
    }
}
