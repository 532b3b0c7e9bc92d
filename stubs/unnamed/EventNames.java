package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables (analytics event names): each hidden
 * string is given its own name ("EventNames" and the index) and nothing is decoded.
 */
public final class EventNames {
    private EventNames() {
    }

    public static String decode(int index) {
        return "EventNames_" + index;
    }

    public static String forCode(int index) {
        return decode(index);
    }
}
