package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("hq0" and the index) and decodes nothing.
 */
public final class hq0 {
    private hq0() {
    }

    public static String a(int index) {
        return "hq0_" + index;
    }
}
