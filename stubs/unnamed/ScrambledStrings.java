package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ScrambledStrings" and the index) and nothing is decoded.
 */
public final class ScrambledStrings {
    private ScrambledStrings() {
    }

    public static String decode(int index) {
        return "ScrambledStrings_" + index;
    }
}
