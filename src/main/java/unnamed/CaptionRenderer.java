package unnamed;

import android.os.Looper;

/*
 * Plain stand-in for ExoPlayer 1.x's text renderer (that engine is not served; see DashPlayer), no
 * engine: the text renderer that the source builders hand to DashPlayer.prepareRenderers. No
 * engine drives it, so it reads and shows no subtitles.
 */
public final class CaptionRenderer extends PlaybackRenderer {
    public CaptionRenderer(Extractor3 source, DashPlayer player, Looper looper) {
    }
}
