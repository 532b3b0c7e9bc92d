package unnamed;

/*
 * Stand-in for the media clock of the ExoPlayer 1.x engine behind DashPlayer (not served, see
 * DashPlayer): a renderer that keeps its own playback position (the audio renderer) hands itself
 * out as the clock that the engine reads the position from.
 */
public interface MediaClock {
    long getPositionUs();
}
