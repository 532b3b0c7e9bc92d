package unnamed;

/*
 * Plain stand-in for ExoPlayer 1.x's media clock (that engine is not served; see DashPlayer), no
 * engine: what AudioCodecRenderer implements and hands out from getMediaClock. No engine reads it.
 */
public interface MediaClock {
    long getPositionUs();
}
