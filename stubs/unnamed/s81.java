package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("s81" and the index) and decodes nothing.
 */
public final class s81 {
    private s81() {
    }

    public static String a(int index) {
        return "s81_" + index;
    }
}
