package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("k71" and the index) and decodes nothing.
 */
public final class k71 {
    private k71() {
    }

    public static String a(int index) {
        return "k71_" + index;
    }
}
