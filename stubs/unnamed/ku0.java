package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("ku0" and the index) and decodes nothing.
 */
public final class ku0 {
    private ku0() {
    }

    public static String a(int index) {
        return "ku0_" + index;
    }
}
