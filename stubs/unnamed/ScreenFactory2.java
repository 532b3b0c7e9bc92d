package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ScreenFactory2" and the index) and nothing is decoded.
 */
public final class ScreenFactory2 {
    private ScreenFactory2() {
    }

    public static String create(int index) {
        return "ScreenFactory2_" + index;
    }
}
