package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("pt0" and the index) and decodes nothing.
 */
public final class pt0 {
    private pt0() {
    }

    public static String a(int index) {
        return "pt0_" + index;
    }
}
