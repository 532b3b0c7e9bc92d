package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("w11" and the index) and decodes nothing.
 */
public final class w11 {
    private w11() {
    }

    public static String a(int index) {
        return "w11_" + index;
    }
}
