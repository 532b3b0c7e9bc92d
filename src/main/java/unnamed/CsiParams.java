package unnamed;

/** Stand-in for the ad SDK's internals: the CSI setup for one page (its label) and session. */
public final class CsiParams extends CsiConfiguration {
    public final String sessionId;

    public CsiParams(String pageName, String sessionId) {
        this.label = pageName;
        this.sessionId = sessionId;
    }
}
