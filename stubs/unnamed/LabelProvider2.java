package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LabelProvider2" and the index) and nothing is decoded.
 */
public final class LabelProvider2 {
    private LabelProvider2() {
    }

    public static String decode(int index) {
        return "LabelProvider2_" + index;
    }
}
