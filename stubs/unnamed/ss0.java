package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("ss0" and the index) and decodes nothing.
 */
public final class ss0 {
    private ss0() {
    }

    public static String a(int index) {
        return "ss0_" + index;
    }
}
