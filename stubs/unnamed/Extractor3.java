package unnamed;

/*
 * Plain stand-in for ExoPlayer 1.x's sample source (that engine is not served; see DashPlayer), no
 * engine: the type of what the source builders hand each renderer (a chunk source's
 * PlaybackSession, a stream's StreamSampleReader). Nothing reads samples from it.
 */
public interface Extractor3 {
}
