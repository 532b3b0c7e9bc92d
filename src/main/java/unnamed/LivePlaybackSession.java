package unnamed;

/**
 * One playback session of the live player: a new one starts whenever the channel or programme
 * changes, so work started for an older session can tell it is stale by comparing the instance.
 */
public final class LivePlaybackSession {
    /** The programme the session started with, or null for live playback without one. */
    public ProgramEntry enabled;

    public LivePlaybackSession(ProgramEntry program) {
        this.enabled = program;
    }
}
