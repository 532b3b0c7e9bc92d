package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("w61" and the index) and decodes nothing.
 */
public final class w61 {
    private w61() {
    }

    public static String a(int index) {
        return "w61_" + index;
    }
}
