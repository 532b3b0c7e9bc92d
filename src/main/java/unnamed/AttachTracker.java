package unnamed;

/**
 * Keeps whether its view is attached to a window (AttachStateListener tells it).
 */
public interface AttachTracker {
    void setAttached(boolean attached);
}
