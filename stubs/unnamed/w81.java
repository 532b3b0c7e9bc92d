package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("w81" and the index) and decodes nothing.
 */
public final class w81 {
    private w81() {
    }

    public static String a(int index) {
        return "w81_" + index;
    }
}
