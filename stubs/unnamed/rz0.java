package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("rz0" and the index) and decodes nothing.
 */
public final class rz0 {
    private rz0() {
    }

    public static String a(int index) {
        return "rz0_" + index;
    }
}
