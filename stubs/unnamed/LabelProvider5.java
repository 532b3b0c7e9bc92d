package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LabelProvider5" and the index) and nothing is decoded.
 */
public final class LabelProvider5 {
    private LabelProvider5() {
    }

    public static String decode(int index) {
        return "LabelProvider5_" + index;
    }
}
