package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("WordStrings" and the index) and nothing is decoded.
 */
public final class WordStrings {
    private WordStrings() {
    }

    public static String decode(int index) {
        return "WordStrings_" + index;
    }
}
