package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("nt0" and the index) and decodes nothing.
 */
public final class nt0 {
    private nt0() {
    }

    public static String a(int index) {
        return "nt0_" + index;
    }
}
