package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("n51" and the index) and decodes nothing.
 */
public final class n51 {
    private n51() {
    }

    public static String a(int index) {
        return "n51_" + index;
    }
}
