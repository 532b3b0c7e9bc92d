package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("qe1" and the index) and decodes nothing.
 */
public final class qe1 {
    private qe1() {
    }

    public static String a(int index) {
        return "qe1_" + index;
    }
}
