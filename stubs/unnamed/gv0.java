package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("gv0" and the index) and decodes nothing.
 */
public final class gv0 {
    private gv0() {
    }

    public static String a(int index) {
        return "gv0_" + index;
    }
}
