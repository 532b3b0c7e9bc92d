package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("rx0" and the index) and decodes nothing.
 */
public final class rx0 {
    private rx0() {
    }

    public static String a(int index) {
        return "rx0_" + index;
    }
}
