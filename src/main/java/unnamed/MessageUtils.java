package unnamed;

/** Builds the messages of parse failures. */
public final class MessageUtils {
    private MessageUtils() {
    }

    /** The message followed by the position it names, e.g. (7, "not a JSON at ") gives "not a JSON at 7". */
    public static String withIndex(int index, String message) {
        return message + index;
    }
}
