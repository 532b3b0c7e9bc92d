package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("HintStrings" and the index) and nothing is decoded.
 */
public final class HintStrings {
    private HintStrings() {
    }

    public static String get(int index) {
        return "HintStrings_" + index;
    }
}
