package unnamed;

/**
 * One playback session of the live player: a new one starts whenever the channel or programme
 * changes, so work started for an older session can tell it is stale by comparing the instance.
 */
public final class SessionState2 {
    /** The programme the session started with, or null for live playback without one. */
    public ProgramEntry enabled;

    public SessionState2(ProgramEntry program) {
        this.enabled = program;
    }
}
