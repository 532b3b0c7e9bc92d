package unnamed;

/*
 * Plain stand-in for ExoPlayer 1.x's track renderer (that engine is not served; see DashPlayer), no
 * engine: the base of the renderers that the source builders hand to DashPlayer.prepareRenderers,
 * with the members that AudioCodecRenderer overrides or reads. Nothing prepares, starts or drives a
 * renderer here, so none is ready or ended and the hooks do nothing.
 */
public abstract class PlaybackRenderer {
    /** AudioCodecRenderer reads 3 as started; nothing sets it here. */
    public int state;

    public MediaClock getMediaClock() {
        return null;
    }

    public boolean isEnded() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public void handleMessage(int messageType, Object message) throws DecodeFailure {
    }

    public void onStarted() throws DecodeFailure {
    }

    public void onStopped() throws DecodeFailure {
    }

    public void onDisabled() throws DecodeFailure {
    }
}
