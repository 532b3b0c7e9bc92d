package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("f81" and the index) and decodes nothing.
 */
public final class f81 {
    private f81() {
    }

    public static String a(int index) {
        return "f81_" + index;
    }
}
