package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("wo0" and the index) and decodes nothing.
 */
public final class wo0 {
    private wo0() {
    }

    public static String a(int index) {
        return "wo0_" + index;
    }
}
