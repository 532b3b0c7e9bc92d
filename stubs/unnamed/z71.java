package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("z71" and the index) and decodes nothing.
 */
public final class z71 {
    private z71() {
    }

    public static String a(int index) {
        return "z71_" + index;
    }
}
