package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("c71" and the index) and decodes nothing.
 */
public final class c71 {
    private c71() {
    }

    public static String a(int index) {
        return "c71_" + index;
    }
}
