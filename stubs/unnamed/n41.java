package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("n41" and the index) and decodes nothing.
 */
public final class n41 {
    private n41() {
    }

    public static String a(int index) {
        return "n41_" + index;
    }
}
