package unnamed;

/** The app's playback engine entry (the graph's playbackEngine() and the shared INSTANCE). */
public final class PlaybackEngine {
    public static final PlaybackEngine INSTANCE = new PlaybackEngine();
}
