/*
 * Decoder lookup that passes the MIME type and its secure and tunneling flags straight to
 * ExoPlayer's MediaCodecUtil.getDecoderInfos. A DecoderQueryException from the lookup propagates
 * to the caller.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;

public final class ParserAdapter implements Callback3, MediaSearcher {
    @Override // unnamed.MediaSearcher
    public List findDecoders(String str, boolean z, boolean z2) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(str, z, z2);
    }

    @Override // unnamed.Callback3
    public void onResult(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
    }
}
