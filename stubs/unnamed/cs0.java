package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("cs0" and the index) and decodes nothing.
 */
public final class cs0 {
    private cs0() {
    }

    public static String a(int index) {
        return "cs0_" + index;
    }
}
