package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("p41" and the index) and decodes nothing.
 */
public final class p41 {
    private p41() {
    }

    public static String a(int index) {
        return "p41_" + index;
    }
}
