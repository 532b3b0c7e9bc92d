package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("yt0" and the index) and decodes nothing.
 */
public final class yt0 {
    private yt0() {
    }

    public static String a(int index) {
        return "yt0_" + index;
    }
}
