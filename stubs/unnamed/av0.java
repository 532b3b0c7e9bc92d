package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("av0" and the index) and decodes nothing.
 */
public final class av0 {
    private av0() {
    }

    public static String a(int index) {
        return "av0_" + index;
    }
}
