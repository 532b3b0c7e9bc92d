package unnamed;

/** Whether a player overlay is up over an activity other than the main one (ActionDispatcher2 kind 2 reads it). */
public final class OverlayState {
    public static final OverlayState INSTANCE = new OverlayState();

    public volatile boolean active;

    private OverlayState() {
    }

    public boolean isActive() {
        return this.active;
    }
}
