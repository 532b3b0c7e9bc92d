package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LabelProvider7" and the index) and nothing is decoded.
 */
public final class LabelProvider7 {
    private LabelProvider7() {
    }

    public static String decode(int index) {
        return "LabelProvider7_" + index;
    }
}
