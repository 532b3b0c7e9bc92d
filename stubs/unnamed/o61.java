package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("o61" and the index) and decodes nothing.
 */
public final class o61 {
    private o61() {
    }

    public static String a(int index) {
        return "o61_" + index;
    }
}
