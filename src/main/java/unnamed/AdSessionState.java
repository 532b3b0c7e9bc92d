package unnamed;

/** Stand-in for the ad SDK's internals: the state of an ad's session (whether it started, whether it ended). */
public final class AdSessionState {
    public boolean started;
    public boolean ended;
}
