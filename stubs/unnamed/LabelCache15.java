package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LabelCache15" and the index) and nothing is decoded.
 */
public final class LabelCache15 {
    private LabelCache15() {
    }

    public static String decode(int index) {
        return "LabelCache15_" + index;
    }
}
