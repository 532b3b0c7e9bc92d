package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("i61" and the index) and decodes nothing.
 */
public final class i61 {
    private i61() {
    }

    public static String a(int index) {
        return "i61_" + index;
    }
}
