package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("g61" and the index) and decodes nothing.
 */
public final class g61 {
    private g61() {
    }

    public static String a(int index) {
        return "g61_" + index;
    }
}
