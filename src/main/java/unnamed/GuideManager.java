package unnamed;

/**
 * Keeps the TV guide loaded for the channel list: starts a guide session through the
 * TeleguideManager and tells when the guide was last loaded, so the list can tell whether the
 * guide is older than its last sync. Program look-ups go to TeleguideManager.
 */
public final class GuideManager {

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
    }

    /** When the guide last loaded (EpgLoader's setting "114", written once its sources are done), or null if it never did. */
    public static Status lastUpdate() {
        long loadedAt = SettingsApplier.getLongPreference(Analytics.settings, "114");
        return loadedAt > 0 ? new Status(loadedAt) : null;
    }

    public static final class Status {
        /** The adjusted clock time (ms) the load ended at. */
        public final long updatedAt;

        public Status(long updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
