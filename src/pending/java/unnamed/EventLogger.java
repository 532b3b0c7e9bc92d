package unnamed;

public interface EventLogger {
    void logEvent(String tag, LogEvent event);

    void logWarning(String tag, LogEvent event);

    /**
     * Unlike the other methods, the event comes before the tag here.
     */
    void logError(LogEvent event, String tag, Throwable throwable);

    void logMessage(String message);
}
