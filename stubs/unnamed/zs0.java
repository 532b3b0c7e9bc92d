package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("zs0" and the index) and decodes nothing.
 */
public final class zs0 {
    private zs0() {
    }

    public static String a(int index) {
        return "zs0_" + index;
    }
}
