package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("EpgIdKeyStrings" and the index) and nothing is decoded.
 */
public final class EpgIdKeyStrings {
    private EpgIdKeyStrings() {
    }

    public static String decode(int index) {
        return "EpgIdKeyStrings_" + index;
    }
}
