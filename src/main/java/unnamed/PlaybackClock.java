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
        // Creating a clock clears the bandwidth measured so far; the new clock measures it anew.
        MediaSourceFactory.cachedVersion = null;
        UnitObject unit = UnitObject.instance;
    }
}
