package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("o71" and the index) and decodes nothing.
 */
public final class o71 {
    private o71() {
    }

    public static String a(int index) {
        return "o71_" + index;
    }
}
