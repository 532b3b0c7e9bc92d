package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("fx0" and the index) and decodes nothing.
 */
public final class fx0 {
    private fx0() {
    }

    public static String a(int index) {
        return "fx0_" + index;
    }
}
