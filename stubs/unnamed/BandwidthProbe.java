package unnamed;

/*
 * Stand-in for the bandwidth meter of the ExoPlayer 1.x engine behind DashPlayer (not served, see
 * DashPlayer): what the bitrate selector asks for its estimate.
 */
public interface BandwidthProbe {
    /** The estimated bandwidth in bits per second, or -1 while there is no estimate yet. */
    long estimate();
}
