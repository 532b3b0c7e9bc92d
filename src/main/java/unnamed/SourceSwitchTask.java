package unnamed;

/**
 * Plays the live engine's stream again, read as the given source type ("hls", "ts", "ss", "mpd",
 * "rtsp") after the first try failed. The address is resolved off the main thread; the new source
 * goes in on the main thread, and only while the engine still runs the same request
 * (generation) with the same player.
 */
public final class SourceSwitchTask implements Action {
    public final ExoPlaybackSource engine;
    public final int generation;
    public final PlayerControls2 player;
    public final String type;

    public SourceSwitchTask(ExoPlaybackSource engine, int generation, PlayerControls2 player, String type) {
        this.engine = engine;
        this.generation = generation;
        this.player = player;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        PlaybackController controller = this.engine.controller;
        final String url = controller.formatTitle(controller.startOffset);
        if (url == null) {
            return UnitObject.instance;
        }
        TaskUtils.post(() -> {
            ExoPlaybackSource engine = this.engine;
            if (engine.generation != this.generation || engine.player != this.player) {
                return UnitObject.instance;
            }
            com.google.android.exoplayer2.source.MediaSource source = MediaSourceFactory.createMediaSource(
                    controller.activity, url, this.type, controller.channel, null, null, null, engine, 112);
            // The failed types stay recorded, so the error handling does not go back to them.
            ExoPlaybackSource.SourceState previous = engine.sourceState;
            engine.updateSourceType(source);
            if (previous != null) {
                engine.sourceState.failedTypes.addAll(previous.failedTypes);
            }
            this.player.setMediaSource(source);
            this.player.prepare();
            this.player.setPlayWhenReady(true);
            return UnitObject.instance;
        });
        return UnitObject.instance;
    }
}
