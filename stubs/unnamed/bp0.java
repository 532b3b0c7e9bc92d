package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("bp0" and the index) and decodes nothing.
 */
public final class bp0 {
    private bp0() {
    }

    public static String a(int index) {
        return "bp0_" + index;
    }
}
