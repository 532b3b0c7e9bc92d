package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("z61" and the index) and decodes nothing.
 */
public final class z61 {
    private z61() {
    }

    public static String a(int index) {
        return "z61_" + index;
    }
}
