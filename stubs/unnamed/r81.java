package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("r81" and the index) and decodes nothing.
 */
public final class r81 {
    private r81() {
    }

    public static String a(int index) {
        return "r81_" + index;
    }
}
