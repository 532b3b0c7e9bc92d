package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("AltFieldKeyStrings" and the index) and nothing is decoded.
 */
public final class AltFieldKeyStrings {
    private AltFieldKeyStrings() {
    }

    public static String decode(int index) {
        return "AltFieldKeyStrings_" + index;
    }
}
