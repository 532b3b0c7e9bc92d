package unnamed;

/**
 * The state of a guide session (SessionState.status): TeleguideManager marks a session DISABLED
 * when the guide is switched off; the state stays null otherwise.
 */
public final class GuideStatus {
    public enum State {
        DISABLED
    }

    public volatile State state;

    public void update(State state) {
        this.state = state;
    }
}
