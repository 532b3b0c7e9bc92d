package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("cx0" and the index) and decodes nothing.
 */
public final class cx0 {
    private cx0() {
    }

    public static String a(int index) {
        return "cx0_" + index;
    }
}
