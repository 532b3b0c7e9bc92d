package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("je1" and the index) and decodes nothing.
 */
public final class je1 {
    private je1() {
    }

    public static String a(int index) {
        return "je1_" + index;
    }
}
