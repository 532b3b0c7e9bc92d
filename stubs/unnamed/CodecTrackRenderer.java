package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.nio.ByteBuffer;
import java.util.List;

/*
 * Stand-in for the MediaCodec renderer base of the ExoPlayer 1.x engine behind DashPlayer (not
 * served, see DashPlayer): the sample sources it reads, whether clear samples play before the keys
 * arrive, where its events go, the input format and the end of the output stream, and the codec
 * steps a subclass fills in. The engine loop that feeds and drains the codec is not there.
 */
public abstract class CodecTrackRenderer extends PlaybackRenderer {
    /** Where a codec renderer's events go (a listener of a subclass adds its own). */
    public interface Listener {
    }

    public final Extractor3[] sources;
    public final boolean playClearSamplesWithoutKeys;
    public final Handler eventHandler;
    public final Listener eventListener;
    public TrackFormat format;
    public boolean outputStreamEnded;

    public CodecTrackRenderer(Extractor3[] sources, boolean playClearSamplesWithoutKeys, Handler eventHandler, Listener eventListener) {
        this.sources = sources;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    /** No engine feeds this renderer samples, so it never has output to render. */
    @Override
    public boolean isReady() {
        return false;
    }

    public void onInputFormatChanged(FormatHolder formatHolder) throws DecodeFailure {
        this.format = formatHolder.format;
    }

    public void onPositionReset(long positionUs) throws DecodeFailure {
        this.outputStreamEnded = false;
    }

    @Override
    public void onDisabled() throws DecodeFailure {
        this.format = null;
    }

    public void onOutputFormatChanged(MediaCodec codec, MediaFormat outputFormat) {
    }

    public void onOutputStreamEnded() {
    }

    public abstract boolean supportsFormat(MediaCodecSelector codecSelector, TrackFormat format) throws MediaCodecUtil.DecoderQueryException;

    public abstract void configureCodec(MediaCodec codec, boolean isSecure, MediaFormat format, MediaCrypto crypto);

    public abstract boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec, ByteBuffer buffer,
            MediaCodec.BufferInfo bufferInfo, int bufferIndex, boolean shouldSkip) throws DecodeFailure;

    /** The first decoder the selector lists for the type, or null. */
    public MediaCodecInfo getDecoderInfo(MediaCodecSelector codecSelector, String mimeType, boolean requiresSecureDecoder)
            throws MediaCodecUtil.DecoderQueryException {
        List<MediaCodecInfo> infos = codecSelector.getDecoderInfos(mimeType, requiresSecureDecoder, false);
        return infos.isEmpty() ? null : infos.get(0);
    }
}
