package unnamed;

/** Handlers of the messages an ad web view sends; without an ad service they only log them. */
public final class MessageHandlers {
    /** The "/result" message: its parameters are logged. */
    public static final EventHandler2 RESULT = (source, params) -> AdsLogBase.debug("Ad result message: " + params);

    private MessageHandlers() {
    }
}
