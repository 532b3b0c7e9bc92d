package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ThirdSourcePathText" and the index) and nothing is decoded.
 */
public final class ThirdSourcePathText {
    private ThirdSourcePathText() {
    }

    public static String decode(int index) {
        return "ThirdSourcePathText_" + index;
    }
}
