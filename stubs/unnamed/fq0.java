package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("fq0" and the index) and decodes nothing.
 */
public final class fq0 {
    private fq0() {
    }

    public static String a(int index) {
        return "fq0_" + index;
    }
}
