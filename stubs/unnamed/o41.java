package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("o41" and the index) and decodes nothing.
 */
public final class o41 {
    private o41() {
    }

    public static String a(int index) {
        return "o41_" + index;
    }
}
