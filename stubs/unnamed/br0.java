package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("br0" and the index) and decodes nothing.
 */
public final class br0 {
    private br0() {
    }

    public static String a(int index) {
        return "br0_" + index;
    }
}
