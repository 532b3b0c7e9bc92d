package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("r21" and the index) and decodes nothing.
 */
public final class r21 {
    private r21() {
    }

    public static String a(int index) {
        return "r21_" + index;
    }
}
