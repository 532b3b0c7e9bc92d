package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("is0" and the index) and decodes nothing.
 */
public final class is0 {
    private is0() {
    }

    public static String a(int index) {
        return "is0_" + index;
    }
}
