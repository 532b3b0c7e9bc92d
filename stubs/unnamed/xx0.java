package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("xx0" and the index) and decodes nothing.
 */
public final class xx0 {
    private xx0() {
    }

    public static String a(int index) {
        return "xx0_" + index;
    }
}
