/*
 * Writes the checked and index fields of a wrapped TrackSettings, calling prepareWrite before each
 * change. The no-argument constructor always throws, so instances come from the constructor that
 * takes a default instance.
 */
package unnamed;

public final class TrackSettingsWrapper extends BaseEmpty {
    public TrackSettingsWrapper() {
        super(null);
        throw null;
    }

    public final void setChecked(boolean value) {
        prepareWrite();
        TrackSettings.setChecked((TrackSettings) instance, value);
    }

    public final void setIndex(int value) {
        prepareWrite();
        TrackSettings.setIndex((TrackSettings) instance, value);
    }

    public TrackSettingsWrapper(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
