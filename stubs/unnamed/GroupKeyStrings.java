package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("GroupKeyStrings" and the index) and nothing is decoded.
 */
public final class GroupKeyStrings {
    private GroupKeyStrings() {
    }

    public static String decode(int index) {
        return "GroupKeyStrings_" + index;
    }
}
