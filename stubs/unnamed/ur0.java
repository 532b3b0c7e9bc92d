package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("ur0" and the index) and decodes nothing.
 */
public final class ur0 {
    private ur0() {
    }

    public static String a(int index) {
        return "ur0_" + index;
    }
}
