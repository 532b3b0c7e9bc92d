package playback;

/**
 * The timeline of a shifted playback (PlaybackController.timeShift): an archive item plays from its
 * programme's start, so the seek HUD adds the playback's offset to that start, where live playback
 * adds it to the clock.
 */
public final class TimeShift {
    /** Epoch ms the shifted timeline starts at. */
    public final long origin;

    public TimeShift(long origin) {
        this.origin = origin;
    }

    public final long currentTime() {
        return this.origin;
    }
}
