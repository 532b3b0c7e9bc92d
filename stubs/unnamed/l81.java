package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("l81" and the index) and decodes nothing.
 */
public final class l81 {
    private l81() {
    }

    public static String a(int index) {
        return "l81_" + index;
    }
}
