package unnamed;

/**
 * One selectable variant of a stream, by its video track (ItemOrderComparator orders such options
 * by their tracks' priority).
 */
public final class TrackOption {
    public final VideoTrackInfo track;

    public TrackOption(VideoTrackInfo track) {
        this.track = track;
    }
}
