package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("fv0" and the index) and decodes nothing.
 */
public final class fv0 {
    private fv0() {
    }

    public static String a(int index) {
        return "fv0_" + index;
    }
}
