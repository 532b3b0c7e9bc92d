package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("EventParamStrings" and the index) and nothing is decoded.
 */
public final class EventParamStrings {
    private EventParamStrings() {
    }

    public static String decode(int index) {
        return "EventParamStrings_" + index;
    }
}
