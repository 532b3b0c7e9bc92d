package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("qo0" and the index) and decodes nothing.
 */
public final class qo0 {
    private qo0() {
    }

    public static String a(int index) {
        return "qo0_" + index;
    }
}
