package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("sw0" and the index) and decodes nothing.
 */
public final class sw0 {
    private sw0() {
    }

    public static String a(int index) {
        return "sw0_" + index;
    }
}
