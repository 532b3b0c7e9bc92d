package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SuffixStrings2" and the index) and nothing is decoded.
 */
public final class SuffixStrings2 {
    private SuffixStrings2() {
    }

    public static String decode(int index) {
        return "SuffixStrings2_" + index;
    }
}
