package unnamed;

/**
 * A stand-in for the ad SDK's internals: the metrics binding that ServiceProvider5 asks its graph
 * for. It records nothing; no ad service runs here.
 */
public final class MetricsSource {
}
