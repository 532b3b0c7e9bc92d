package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("eu0" and the index) and decodes nothing.
 */
public final class eu0 {
    private eu0() {
    }

    public static String a(int index) {
        return "eu0_" + index;
    }
}
