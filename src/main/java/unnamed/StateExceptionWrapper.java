/*
 * Wraps an IllegalStateException from a codec as ExoPlayer's MediaCodecDecoderException, keeping
 * the codec info.
 */
package unnamed;

public final class StateExceptionWrapper extends com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException
{
    public StateExceptionWrapper(IllegalStateException cause, com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo)
    {
        super(cause, codecInfo);
    }
}
