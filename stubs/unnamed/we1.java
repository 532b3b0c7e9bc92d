package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("we1" and the index) and decodes nothing.
 */
public final class we1 {
    private we1() {
    }

    public static String a(int index) {
        return "we1_" + index;
    }
}
