package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("gz0" and the index) and decodes nothing.
 */
public final class gz0 {
    private gz0() {
    }

    public static String a(int index) {
        return "gz0_" + index;
    }
}
