package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("uy0" and the index) and decodes nothing.
 */
public final class uy0 {
    private uy0() {
    }

    public static String a(int index) {
        return "uy0_" + index;
    }
}
