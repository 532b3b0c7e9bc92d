package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("cv0" and the index) and decodes nothing.
 */
public final class cv0 {
    private cv0() {
    }

    public static String a(int index) {
        return "cv0_" + index;
    }
}
