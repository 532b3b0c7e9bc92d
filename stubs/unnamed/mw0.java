package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("mw0" and the index) and decodes nothing.
 */
public final class mw0 {
    private mw0() {
    }

    public static String a(int index) {
        return "mw0_" + index;
    }
}
