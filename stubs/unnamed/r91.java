package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("r91" and the index) and decodes nothing.
 */
public final class r91 {
    private r91() {
    }

    public static String a(int index) {
        return "r91_" + index;
    }
}
