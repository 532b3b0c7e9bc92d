package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("bt0" and the index) and decodes nothing.
 */
public final class bt0 {
    private bt0() {
    }

    public static String a(int index) {
        return "bt0_" + index;
    }
}
