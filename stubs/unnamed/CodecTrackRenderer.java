package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.nio.ByteBuffer;

/*
 * Plain stand-in for ExoPlayer 1.x's MediaCodec renderer base (that engine is not served; see
 * DashPlayer), no engine: the constructor, fields and hooks that AudioCodecRenderer and
 * MediaRenderer use or override. No engine feeds or drains a codec, so nothing calls the hooks;
 * here they take no format, configure nothing and find no decoder.
 */
public abstract class CodecTrackRenderer extends PlaybackRenderer {
    /** Where a codec renderer's events go (AudioCodecRenderer's listener extends it). */
    public interface Listener {
    }

    public final Handler eventHandler;
    public boolean outputStreamEnded;

    public CodecTrackRenderer(Extractor3[] sources, boolean flag, Handler eventHandler, Listener eventListener) {
        this.eventHandler = eventHandler;
    }

    public void onInputFormatChanged(FormatHolder formatHolder) throws DecodeFailure {
    }

    public void onPositionReset(long positionUs) throws DecodeFailure {
    }

    public void onOutputFormatChanged(MediaCodec codec, MediaFormat outputFormat) {
    }

    public void onOutputStreamEnded() {
    }

    public boolean supportsFormat(MediaCodecSelector codecSelector, TrackFormat format) throws MediaCodecUtil.DecoderQueryException {
        return false;
    }

    public void configureCodec(MediaCodec codec, boolean isSecure, MediaFormat format, MediaCrypto crypto) {
    }

    public boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec, ByteBuffer buffer,
            MediaCodec.BufferInfo bufferInfo, int bufferIndex, boolean shouldSkip) throws DecodeFailure {
        return false;
    }

    public MediaCodecInfo getDecoderInfo(MediaCodecSelector codecSelector, String mimeType, boolean requiresSecureDecoder)
            throws MediaCodecUtil.DecoderQueryException {
        return null;
    }
}
