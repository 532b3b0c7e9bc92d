package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("p91" and the index) and decodes nothing.
 */
public final class p91 {
    private p91() {
    }

    public static String a(int index) {
        return "p91_" + index;
    }
}
