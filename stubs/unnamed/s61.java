package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("s61" and the index) and decodes nothing.
 */
public final class s61 {
    private s61() {
    }

    public static String a(int index) {
        return "s61_" + index;
    }
}
