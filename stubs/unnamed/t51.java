package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("t51" and the index) and decodes nothing.
 */
public final class t51 {
    private t51() {
    }

    public static String a(int index) {
        return "t51_" + index;
    }
}
