package unnamed;

public final class PlaybackClock {
    public final SettingsLabelResolver sink;
    public long startTime;
    public long lastTime;
    public long duration;
    public long elapsed;
    public boolean paused;
    public long offset;
    public long deadline;

    public PlaybackClock(SettingsLabelResolver secondsSpinnerLabelResolver) {
        this.sink = secondsSpinnerLabelResolver;
        // Creating a clock resets the shared current media source to null as a side effect.
        MediaSourceFactory.current = null;
        UnitObject unit = UnitObject.instance;
    }
}
