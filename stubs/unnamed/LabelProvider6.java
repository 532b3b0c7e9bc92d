package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LabelProvider6" and the index) and nothing is decoded.
 */
public final class LabelProvider6 {
    private LabelProvider6() {
    }

    public static String decode(int index) {
        return "LabelProvider6_" + index;
    }
}
