package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FourthUrlKeyText" and the index) and nothing is decoded.
 */
public final class FourthUrlKeyText {
    private FourthUrlKeyText() {
    }

    public static String decode(int index) {
        return "FourthUrlKeyText_" + index;
    }
}
