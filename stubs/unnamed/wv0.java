package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("wv0" and the index) and decodes nothing.
 */
public final class wv0 {
    private wv0() {
    }

    public static String a(int index) {
        return "wv0_" + index;
    }
}
