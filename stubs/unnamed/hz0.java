package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("hz0" and the index) and decodes nothing.
 */
public final class hz0 {
    private hz0() {
    }

    public static String a(int index) {
        return "hz0_" + index;
    }
}
