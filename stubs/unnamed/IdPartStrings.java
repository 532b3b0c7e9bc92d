package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("IdPartStrings" and the index) and nothing is decoded.
 */
public final class IdPartStrings {
    private IdPartStrings() {
    }

    public static String decode(int index) {
        return "IdPartStrings_" + index;
    }
}
