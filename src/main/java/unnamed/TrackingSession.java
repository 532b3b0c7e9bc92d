package unnamed;

/**
 * One timed piece of ad work that is reported when it ends: started once, it ends in success or
 * failure (with the error, if any) and is reported under its id.
 */
public interface TrackingSession {
    void begin();

    void setActive(boolean active);

    void setRunning(boolean running);

    void setSuccess(boolean success);

    void recordError(Throwable error);

    String getSessionId();

    String getIdentifier();

    /** The ids of the request and response the session ran for; a session that keeps none ignores them. */
    default void setRequestId(String requestId) {
    }

    default void setResponseId(String responseId) {
    }

    /** The ad error the session failed with, and the throwable behind it (recorded as its error). */
    default void setError(Object adError) {
    }

    default void setException(Throwable error) {
        recordError(error);
    }

    /** The finished session, as it is reported. */
    default Object build() {
        return this;
    }
}
