package unnamed;

/**
 * The session used when monitoring is off for a version: it records nothing and its ids are empty.
 */
public final class NoOpTrackingSession implements TrackingSession {
    @Override
    public void begin() {
    }

    @Override
    public void setActive(boolean active) {
    }

    @Override
    public void setRunning(boolean running) {
    }

    @Override
    public void setSuccess(boolean success) {
    }

    @Override
    public void recordError(Throwable error) {
    }

    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public String getIdentifier() {
        return "";
    }
}
