/*
 * Implements TrackingListener without declaring any members of its own.
 */
package unnamed;

public final class NoOpTrackingListener implements TrackingListener {
}
