package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("q71" and the index) and decodes nothing.
 */
public final class q71 {
    private q71() {
    }

    public static String a(int index) {
        return "q71_" + index;
    }
}
