package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;
import android.view.Surface;

import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.MimeTypes;

import java.nio.ByteBuffer;

/*
 * Stand-in for the MediaCodec video renderer of the ExoPlayer 1.x engine behind DashPlayer (not
 * served, see DashPlayer): it takes video formats a decoder is found for, configures the codec onto
 * the surface the player hands it (message 1) and releases each output buffer to that surface, or
 * drops it when told to skip. The engine loop that would drive it is not there.
 */
public final class MediaRenderer extends CodecTrackRenderer {
    public final Context context;
    public Surface surface;

    public MediaRenderer(Context context, Extractor3 source, boolean playClearSamplesWithoutKeys, Handler eventHandler, DashPlayer eventListener) {
        super(new Extractor3[] {source}, playClearSamplesWithoutKeys, eventHandler, eventListener);
        this.context = context;
    }

    @Override
    public final boolean isEnded() {
        return outputStreamEnded;
    }

    @Override
    public final void handleMessage(int messageType, Object message) throws DecodeFailure {
        if (messageType == 1) {
            surface = (Surface) message;
        }
    }

    @Override
    public final boolean supportsFormat(MediaCodecSelector codecSelector, TrackFormat format) throws MediaCodecUtil.DecoderQueryException {
        String mimeType = format.mimeType;
        return MimeTypes.isVideo(mimeType)
                && ("video/x-unknown".equals(mimeType) || getDecoderInfo(codecSelector, mimeType, false) != null);
    }

    @Override
    public final void configureCodec(MediaCodec codec, boolean isSecure, MediaFormat format, MediaCrypto crypto) {
        codec.configure(format, surface, crypto, 0);
    }

    @Override
    public final boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec, ByteBuffer buffer,
            MediaCodec.BufferInfo bufferInfo, int bufferIndex, boolean shouldSkip) {
        codec.releaseOutputBuffer(bufferIndex, !shouldSkip);
        return true;
    }
}
