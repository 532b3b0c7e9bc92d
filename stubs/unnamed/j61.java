package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("j61" and the index) and decodes nothing.
 */
public final class j61 {
    private j61() {
    }

    public static String a(int index) {
        return "j61_" + index;
    }
}
