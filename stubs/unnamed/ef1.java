package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("ef1" and the index) and decodes nothing.
 */
public final class ef1 {
    private ef1() {
    }

    public static String a(int index) {
        return "ef1_" + index;
    }
}
