package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("EpgSourceKeyStrings" and the index) and nothing is decoded.
 */
public final class EpgSourceKeyStrings {
    private EpgSourceKeyStrings() {
    }

    public static String decode(int index) {
        return "EpgSourceKeyStrings_" + index;
    }
}
