package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("up0" and the index) and decodes nothing.
 */
public final class up0 {
    private up0() {
    }

    public static String a(int index) {
        return "up0_" + index;
    }
}
