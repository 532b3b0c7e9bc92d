package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("rq0" and the index) and decodes nothing.
 */
public final class rq0 {
    private rq0() {
    }

    public static String a(int index) {
        return "rq0_" + index;
    }
}
