package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ExtraSourceUrlText" and the index) and nothing is decoded.
 */
public final class ExtraSourceUrlText {
    private ExtraSourceUrlText() {
    }

    public static String decode(int index) {
        return "ExtraSourceUrlText_" + index;
    }
}
