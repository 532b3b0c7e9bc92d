package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("k81" and the index) and decodes nothing.
 */
public final class k81 {
    private k81() {
    }

    public static String a(int index) {
        return "k81_" + index;
    }
}
