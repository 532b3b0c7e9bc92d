package unnamed;

/** The seek indexes of a file's tracks, one per track (SeekTable seeks by the one whose point comes first). */
public final class MultiTrackIndex {
    public final TrackIndex[] tracks;

    public MultiTrackIndex(TrackIndex[] tracks) {
        this.tracks = tracks;
    }
}
