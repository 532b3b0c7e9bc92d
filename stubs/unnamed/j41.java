package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("j41" and the index) and decodes nothing.
 */
public final class j41 {
    private j41() {
    }

    public static String a(int index) {
        return "j41_" + index;
    }
}
