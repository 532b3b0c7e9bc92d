package unnamed;

/** Stand-in for the ad SDK's internals: the connectivity detector that a signal task hands on; it detects nothing. */
public final class ConnectivityDetector {
}
