package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("gs0" and the index) and decodes nothing.
 */
public final class gs0 {
    private gs0() {
    }

    public static String a(int index) {
        return "gs0_" + index;
    }
}
