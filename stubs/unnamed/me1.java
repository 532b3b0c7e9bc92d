package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("me1" and the index) and decodes nothing.
 */
public final class me1 {
    private me1() {
    }

    public static String a(int index) {
        return "me1_" + index;
    }
}
