package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("lu0" and the index) and decodes nothing.
 */
public final class lu0 {
    private lu0() {
    }

    public static String a(int index) {
        return "lu0_" + index;
    }
}
