package unnamed;

/*
 * Stand-in for the sample source of the ExoPlayer 1.x engine behind DashPlayer (not served, see
 * DashPlayer): what the source builders hand to each renderer (a chunk source's PlaybackSession, a
 * stream's StreamSampleReader). Without the engine no renderer reads from it.
 */
public interface Extractor3 {
}
