package unnamed;

/**
 * Adds no members of its own beyond TrackingListener.
 */
public final class NoOpListener2 implements TrackingListener {
}
