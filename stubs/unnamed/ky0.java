package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("ky0" and the index) and decodes nothing.
 */
public final class ky0 {
    private ky0() {
    }

    public static String a(int index) {
        return "ky0_" + index;
    }
}
