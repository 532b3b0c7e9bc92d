package unnamed;

/**
 * Stand-in for the ad SDK's internals: the listener an ad signal load reports to (SourceLoader,
 * ComponentProvider3, ServiceFactory14 hand it on; none of them calls it). No ad is ever really
 * loaded.
 */
public interface LoadListener {
}
