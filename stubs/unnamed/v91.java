package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("v91" and the index) and decodes nothing.
 */
public final class v91 {
    private v91() {
    }

    public static String a(int index) {
        return "v91_" + index;
    }
}
