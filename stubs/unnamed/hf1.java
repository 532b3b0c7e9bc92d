package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("hf1" and the index) and decodes nothing.
 */
public final class hf1 {
    private hf1() {
    }

    public static String a(int index) {
        return "hf1_" + index;
    }
}
