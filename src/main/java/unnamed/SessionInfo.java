package unnamed;

/**
 * The ad session that an ad view and its web view take part in (IMediaSessionRemote, the native
 * ad renderer); the ad SDK stand-in keeps no session data.
 */
public class SessionInfo {
}
