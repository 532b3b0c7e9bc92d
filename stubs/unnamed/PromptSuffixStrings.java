package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PromptSuffixStrings" and the index) and nothing is decoded.
 */
public final class PromptSuffixStrings {
    private PromptSuffixStrings() {
    }

    public static String decode(int index) {
        return "PromptSuffixStrings_" + index;
    }
}
