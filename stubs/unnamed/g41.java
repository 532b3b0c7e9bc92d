package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("g41" and the index) and decodes nothing.
 */
public final class g41 {
    private g41() {
    }

    public static String a(int index) {
        return "g41_" + index;
    }
}
