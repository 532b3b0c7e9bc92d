package unnamed;

/*
 * Stand-in for the track renderer of the ExoPlayer 1.x engine behind DashPlayer (not served, see
 * DashPlayer): the base of the renderers the source builders hand to DashPlayer.prepareRenderers.
 * The engine that would prepare, enable, start and drive them is not there, so the hooks below are
 * the renderer's side only and nothing calls them.
 */
public abstract class PlaybackRenderer {
    /** -1 released, 0 unprepared, 1 prepared, 2 enabled, 3 started. */
    public int state;

    /** The clock of a renderer that keeps its own position, else null. */
    public MediaClock getMediaClock() {
        return null;
    }

    public abstract boolean isEnded();

    public abstract boolean isReady();

    /** A message from the player (volume, surface, ...). */
    public void handleMessage(int messageType, Object message) throws DecodeFailure {
    }

    public void onStarted() throws DecodeFailure {
    }

    public void onStopped() throws DecodeFailure {
    }

    public void onDisabled() throws DecodeFailure {
    }
}
