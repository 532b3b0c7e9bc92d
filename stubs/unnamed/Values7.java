package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("Values7" and the index) and nothing is decoded.
 */
public final class Values7 {
    private Values7() {
    }

    public static String decode(int index) {
        return "Values7_" + index;
    }
}
