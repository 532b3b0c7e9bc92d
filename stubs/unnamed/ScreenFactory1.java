package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ScreenFactory1" and the index) and nothing is decoded.
 */
public final class ScreenFactory1 {
    private ScreenFactory1() {
    }

    public static String create(int index) {
        return "ScreenFactory1_" + index;
    }
}
