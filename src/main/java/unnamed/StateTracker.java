package unnamed;

/**
 * A stand-in for the ad SDK's state of a full-screen ad session (DelegatingListener sets status 1
 * when the ad finishes, then refresh); no ad is really shown, so nothing watches the state.
 */
public class StateTracker {
    public int status;

    /** Tells watchers of the state that it changed; none are registered here. */
    public void refresh() {
    }
}
