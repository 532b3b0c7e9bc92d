package unnamed;

/**
 * Plays the DASH engine's stream again, read as the given source type ("ts", "hls") after the
 * server answered with a playlist. The address is resolved off the main thread; the new source
 * goes in on the main thread, and only while the engine still runs the same request (generation)
 * with a player.
 */
public final class FormatRetryTask implements Action {
    public final VideoPlayerController engine;
    public final int generation;
    public final String type;

    public FormatRetryTask(VideoPlayerController engine, int generation, String type) {
        this.engine = engine;
        this.generation = generation;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        PlaybackController controller = this.engine.repo;
        final String url = controller.formatTitle(controller.startOffset);
        if (url == null) {
            return UnitObject.instance;
        }
        TaskUtils.post(() -> {
            VideoPlayerController engine = this.engine;
            DashPlayer player = engine.player;
            if (engine.generation != this.generation || player == null) {
                return UnitObject.instance;
            }
            engine.sourceListener = TrackFormatter.createSourceListener(controller.activity, url, null,
                    controller.channel, engine, this.type);
            player.prepare();
            player.setPlayWhenReady(true);
            return UnitObject.instance;
        });
        return UnitObject.instance;
    }
}
