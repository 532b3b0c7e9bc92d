package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("w21" and the index) and decodes nothing.
 */
public final class w21 {
    private w21() {
    }

    public static String a(int index) {
        return "w21_" + index;
    }
}
