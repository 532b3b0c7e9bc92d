package unnamed;

/** A listener that a tracker registers; it declares no callbacks of its own. */
public interface TrackingListener {
}
