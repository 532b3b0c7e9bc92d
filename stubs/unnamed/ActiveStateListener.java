package unnamed;

/**
 * Stand-in for the ad SDK's internals: told when the app's ad sessions become active (in the
 * foreground) or inactive. The SDK's one member stands under two names here, setActive
 * (FrameTimerController) and onActiveChanged (ActiveDateTracker); each listener overrides one of
 * them and a call by the other name reaches it.
 */
public interface ActiveStateListener {
    default void setActive(boolean active) {
        onActiveChanged(active);
    }

    default void onActiveChanged(boolean active) {
        setActive(active);
    }
}
