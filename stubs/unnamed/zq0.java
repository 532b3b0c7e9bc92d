package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("zq0" and the index) and decodes nothing.
 */
public final class zq0 {
    private zq0() {
    }

    public static String a(int index) {
        return "zq0_" + index;
    }
}
