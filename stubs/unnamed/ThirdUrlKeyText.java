package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ThirdUrlKeyText" and the index) and nothing is decoded.
 */
public final class ThirdUrlKeyText {
    private ThirdUrlKeyText() {
    }

    public static String decode(int index) {
        return "ThirdUrlKeyText_" + index;
    }
}
