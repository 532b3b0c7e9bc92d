package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("lo0" and the index) and decodes nothing.
 */
public final class lo0 {
    private lo0() {
    }

    public static String a(int index) {
        return "lo0_" + index;
    }
}
