package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("ue1" and the index) and decodes nothing.
 */
public final class ue1 {
    private ue1() {
    }

    public static String a(int index) {
        return "ue1_" + index;
    }
}
