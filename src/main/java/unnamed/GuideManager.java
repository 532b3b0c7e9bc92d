package unnamed;

/**
 * Keeps the TV guide loaded for the channel list: starts a guide session through the
 * TeleguideManager and remembers when the guide was last (re)loaded, so the list can tell
 * whether the guide is older than its last sync. Program look-ups go to TeleguideManager.
 */
public final class GuideManager {

    /** The last load started by any GuideManager; null until the first refresh. */
    private static volatile Status last;

    public final TeleguideManager guide;

    public GuideManager(TeleguideManager guide) {
        this.guide = guide;
    }

    /**
     * Without force a running guide session is kept and nothing is reloaded. With force the
     * running session is dropped and the guide is loaded again.
     */
    public final void refresh(boolean force) {
        if (force) {
            guide.sourceRef.set(null);
        } else if (guide.sourceRef.get() != null) {
            return;
        }
        guide.getOrCreateState(force);
        last = new Status(System.currentTimeMillis() + TaskUtils.retryDelay);
    }

    /** When the guide was last loaded, or null if it never was in this run. */
    public static Status lastUpdate() {
        return last;
    }

    public static final class Status {
        /** The adjusted clock time (ms) the load started at. */
        public final long updatedAt;

        public Status(long updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
