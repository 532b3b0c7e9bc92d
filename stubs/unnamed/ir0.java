package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("ir0" and the index) and decodes nothing.
 */
public final class ir0 {
    private ir0() {
    }

    public static String a(int index) {
        return "ir0_" + index;
    }
}
