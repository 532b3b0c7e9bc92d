package unnamed;

/*
 * Stand-in for the format holder of the ExoPlayer 1.x engine behind DashPlayer (not served, see
 * DashPlayer): where a sample source puts the format it read for a renderer.
 */
public final class FormatHolder {
    public TrackFormat format;
}
