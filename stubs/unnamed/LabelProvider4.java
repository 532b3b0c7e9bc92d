package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LabelProvider4" and the index) and nothing is decoded.
 */
public final class LabelProvider4 {
    private LabelProvider4() {
    }

    public static String decode(int index) {
        return "LabelProvider4_" + index;
    }
}
