package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("lt0" and the index) and decodes nothing.
 */
public final class lt0 {
    private lt0() {
    }

    public static String a(int index) {
        return "lt0_" + index;
    }
}
