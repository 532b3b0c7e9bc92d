package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("d21" and the index) and decodes nothing.
 */
public final class d21 {
    private d21() {
    }

    public static String a(int index) {
        return "d21_" + index;
    }
}
