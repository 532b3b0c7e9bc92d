package unnamed;

import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the text renderer of the ExoPlayer 1.x engine behind DashPlayer (not served, see
 * DashPlayer): the subtitles of a sample source, whose cues go to the player on the given looper.
 * The engine loop that would read and decode them is not there.
 */
public final class CaptionRenderer extends PlaybackRenderer {
    public final Extractor3 source;
    public final DashPlayer textRenderer;
    public final Handler textRendererHandler;
    public boolean inputStreamEnded;

    public CaptionRenderer(Extractor3 source, DashPlayer textRenderer, Looper textRendererLooper) {
        this.source = source;
        this.textRenderer = textRenderer;
        this.textRendererHandler = textRendererLooper == null ? null : new Handler(textRendererLooper);
    }

    @Override
    public final boolean isEnded() {
        return inputStreamEnded;
    }

    /** Subtitles never hold playback back. */
    @Override
    public final boolean isReady() {
        return true;
    }
}
