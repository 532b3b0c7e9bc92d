package unnamed;

public interface EventLogger {
    void logEvent(String tag, LogEvent event);

    void logWarning(String tag, LogEvent event);

    /**
     * Unlike the other methods, the event comes before the tag here.
     */
    void logError(LogEvent event, String tag, Throwable throwable);

    void logMessage(String message);

    /**
     * The per-request ids, error and tracking session that an ad event logger is given before it
     * flushes; a logger that keeps none of them logs nothing more for them.
     */
    default void setRequestId(String requestId) {
    }

    default void setResponseId(String responseId) {
    }

    default void setError(AdError error) {
    }

    default void attach(TrackingSession session) {
    }

    default void flush() {
    }
}
