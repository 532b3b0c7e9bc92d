package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("ou0" and the index) and decodes nothing.
 */
public final class ou0 {
    private ou0() {
    }

    public static String a(int index) {
        return "ou0_" + index;
    }
}
