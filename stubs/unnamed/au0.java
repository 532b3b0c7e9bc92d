package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("au0" and the index) and decodes nothing.
 */
public final class au0 {
    private au0() {
    }

    public static String a(int index) {
        return "au0_" + index;
    }
}
