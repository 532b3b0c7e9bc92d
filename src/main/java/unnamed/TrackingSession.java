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
}
