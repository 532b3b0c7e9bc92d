package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("c61" and the index) and decodes nothing.
 */
public final class c61 {
    private c61() {
    }

    public static String a(int index) {
        return "c61_" + index;
    }
}
