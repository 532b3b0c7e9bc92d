package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("ie1" and the index) and decodes nothing.
 */
public final class ie1 {
    private ie1() {
    }

    public static String a(int index) {
        return "ie1_" + index;
    }
}
