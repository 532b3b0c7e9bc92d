package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("pz0" and the index) and decodes nothing.
 */
public final class pz0 {
    private pz0() {
    }

    public static String a(int index) {
        return "pz0_" + index;
    }
}
