package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("mz0" and the index) and decodes nothing.
 */
public final class mz0 {
    private mz0() {
    }

    public static String a(int index) {
        return "mz0_" + index;
    }
}
