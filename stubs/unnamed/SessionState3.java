package unnamed;

/** A stand-in for the ad SDK's internals: the state a session (Session2) is built with. */
public final class SessionState3 {
}
