package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("dx0" and the index) and decodes nothing.
 */
public final class dx0 {
    private dx0() {
    }

    public static String a(int index) {
        return "dx0_" + index;
    }
}
