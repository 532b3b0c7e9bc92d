package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("pw0" and the index) and decodes nothing.
 */
public final class pw0 {
    private pw0() {
    }

    public static String a(int index) {
        return "pw0_" + index;
    }
}
