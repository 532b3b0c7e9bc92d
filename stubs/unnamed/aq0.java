package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("aq0" and the index) and decodes nothing.
 */
public final class aq0 {
    private aq0() {
    }

    public static String a(int index) {
        return "aq0_" + index;
    }
}
