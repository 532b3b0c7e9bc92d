package unnamed;

/**
 * One outstanding request on a cast message channel: ServerResponse keeps the channel's trackers
 * in its list (addItem), and the ad signal component is handed one. No caller reads a member yet.
 */
public final class RequestTracker {
}
