package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LabelCache10" and the index) and nothing is decoded.
 */
public final class LabelCache10 {
    private LabelCache10() {
    }

    public static String decode(int index) {
        return "LabelCache10_" + index;
    }
}
