package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("ho0" and the index) and decodes nothing.
 */
public final class ho0 {
    private ho0() {
    }

    public static String a(int index) {
        return "ho0_" + index;
    }
}
