package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("nr0" and the index) and decodes nothing.
 */
public final class nr0 {
    private nr0() {
    }

    public static String a(int index) {
        return "nr0_" + index;
    }
}
