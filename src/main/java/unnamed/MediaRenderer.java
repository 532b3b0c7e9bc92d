package unnamed;

import android.content.Context;
import android.os.Handler;

/*
 * Plain stand-in for ExoPlayer 1.x's MediaCodec video renderer (that engine is not served; see
 * DashPlayer), no engine: the video renderer that the source builders hand to
 * DashPlayer.prepareRenderers. No engine drives it, so it decodes and shows nothing.
 */
public final class MediaRenderer extends CodecTrackRenderer {
    public MediaRenderer(Context context, Extractor3 source, boolean flag, Handler eventHandler, DashPlayer eventListener) {
        super(new Extractor3[] {source}, flag, eventHandler, eventListener);
    }
}
