package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("sy0" and the index) and decodes nothing.
 */
public final class sy0 {
    private sy0() {
    }

    public static String a(int index) {
        return "sy0_" + index;
    }
}
