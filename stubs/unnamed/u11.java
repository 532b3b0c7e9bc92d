package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("u11" and the index) and decodes nothing.
 */
public final class u11 {
    private u11() {
    }

    public static String a(int index) {
        return "u11_" + index;
    }
}
