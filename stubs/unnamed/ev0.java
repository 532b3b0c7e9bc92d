package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("ev0" and the index) and decodes nothing.
 */
public final class ev0 {
    private ev0() {
    }

    public static String a(int index) {
        return "ev0_" + index;
    }
}
