package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LabelProvider3" and the index) and nothing is decoded.
 */
public final class LabelProvider3 {
    private LabelProvider3() {
    }

    public static String decode(int index) {
        return "LabelProvider3_" + index;
    }
}
