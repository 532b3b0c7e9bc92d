package unnamed;

public final class PlaybackConstants {
    public static final byte DEFAULT_MODE;

    static {
        // Reading PlaybackDefaults.shared loads that class before DEFAULT_MODE is set.
        LazyValue2 shared = PlaybackDefaults.shared;
        DEFAULT_MODE = 3;
    }
}
