package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("kz0" and the index) and decodes nothing.
 */
public final class kz0 {
    private kz0() {
    }

    public static String a(int index) {
        return "kz0_" + index;
    }
}
