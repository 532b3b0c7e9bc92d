package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("jz0" and the index) and decodes nothing.
 */
public final class jz0 {
    private jz0() {
    }

    public static String a(int index) {
        return "jz0_" + index;
    }
}
