/*
 * Loads the given URL into the captured player as a source of the given stream type and prepares
 * it, using the same source swap as prepareUrl. It does nothing when the engine's generation no
 * longer equals requestId or the engine's player is no longer the captured one. Exceptions are
 * logged.
 */
package unnamed;

public final class RetryPlaybackTask implements Runnable {

    public final int requestId;
    public final ExoPlaybackSource source;
    public final PlayerControls2 player;
    public final String url;
    public final String type;

    public RetryPlaybackTask(int i, ExoPlaybackSource source, PlayerControls2 playerControls, String s, String str) {
        super();
        requestId = i;
        this.source = source;
        player = playerControls;
        url = s;
        type = str;
    }

    @Override
    public void run() {
        try {
            if (requestId != source.generation) return;
            PlayerControls2 a = source.player;
            PlayerControls2 c = player;
            if (a != c) return;

            ExoPlaybackSource exoPlaybackSource = source;
            com.google.android.exoplayer2.source.MediaSource mediaSource = MediaSourceFactory.createMediaSource
                    (exoPlaybackSource.controller.activity, url, type,
                            exoPlaybackSource.controller.channel, null, null,
                            null, exoPlaybackSource, 112);
            c.setSkipSilenceEnabled(false);
            // Changes only the type in the existing SourceState, so the failedTypes recorded by
            // earlier fallbacks are kept; updateSourceType, by contrast, starts a new state.
            source.sourceState.type = type;

            // Archive and live playback both replace the source, matching prepare.
            if (source.controller.isArchive()) {
                c.setMediaSource(mediaSource);
            } else {
                c.appendMediaSource(mediaSource);
            }
            c.prepare();
            c.setSkipSilenceEnabled(true);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
