package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("mu0" and the index) and decodes nothing.
 */
public final class mu0 {
    private mu0() {
    }

    public static String a(int index) {
        return "mu0_" + index;
    }
}
