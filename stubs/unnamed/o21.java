package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("o21" and the index) and decodes nothing.
 */
public final class o21 {
    private o21() {
    }

    public static String a(int index) {
        return "o21_" + index;
    }
}
