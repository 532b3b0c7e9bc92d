package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * The base of the app's video renderers: ExoPlayer's MediaCodecVideoRenderer, made as ExoPlayer's
 * default renderers factory makes it (the default codec selector, joining time and dropped-frame
 * count), with the player's handler and listener. Each frame released to the surface passes
 * through onProcessedOutputBuffer, which a subclass overrides to look at the frame's time and then
 * calls to have the frame rendered.
 */
public abstract class BaseVideoRenderer extends MediaCodecVideoRenderer {
    public BaseVideoRenderer(Context context, boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener) {
        super(context, MediaCodecSelector.DEFAULT, DefaultRenderersFactory.DEFAULT_ALLOWED_VIDEO_JOINING_TIME_MS, enableDecoderFallback,
                eventHandler, eventListener, DefaultRenderersFactory.MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY);
    }

    @Override
    protected final void renderOutputBufferV21(MediaCodecAdapter codec, int index, long presentationTimeUs, long releaseTimeNs) {
        onProcessedOutputBuffer(codec, index, presentationTimeUs, releaseTimeNs);
    }

    /** Renders output buffer index (presented at presentationTimeUs) to the surface at releaseTimeNs. */
    public void onProcessedOutputBuffer(MediaCodecAdapter codec, int index, long presentationTimeUs, long releaseTimeNs) {
        super.renderOutputBufferV21(codec, index, presentationTimeUs, releaseTimeNs);
    }
}
