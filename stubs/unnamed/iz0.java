package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("iz0" and the index) and decodes nothing.
 */
public final class iz0 {
    private iz0() {
    }

    public static String a(int index) {
        return "iz0_" + index;
    }
}
