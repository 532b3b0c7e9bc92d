package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("k41" and the index) and decodes nothing.
 */
public final class k41 {
    private k41() {
    }

    public static String a(int index) {
        return "k41_" + index;
    }
}
