package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("m71" and the index) and decodes nothing.
 */
public final class m71 {
    private m71() {
    }

    public static String a(int index) {
        return "m71_" + index;
    }
}
