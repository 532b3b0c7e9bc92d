package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("h81" and the index) and decodes nothing.
 */
public final class h81 {
    private h81() {
    }

    public static String a(int index) {
        return "h81_" + index;
    }
}
