package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("et0" and the index) and decodes nothing.
 */
public final class et0 {
    private et0() {
    }

    public static String a(int index) {
        return "et0_" + index;
    }
}
