package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("tv0" and the index) and decodes nothing.
 */
public final class tv0 {
    private tv0() {
    }

    public static String a(int index) {
        return "tv0_" + index;
    }
}
