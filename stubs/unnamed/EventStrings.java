package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("EventStrings" and the index) and nothing is decoded.
 */
public final class EventStrings {
    private EventStrings() {
    }

    public static String decode(int index) {
        return "EventStrings_" + index;
    }
}
