package unnamed;

/*
 * Plain stand-in for ExoPlayer 1.x's format holder (that engine is not served; see DashPlayer), no
 * engine: the format that AudioCodecRenderer.onInputFormatChanged reads from it. Nothing fills it.
 */
public final class FormatHolder {
    public TrackFormat format;
}
