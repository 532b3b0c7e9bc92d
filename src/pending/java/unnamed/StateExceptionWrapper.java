package unnamed;

public final class StateExceptionWrapper extends CodecFailureException
{
    public StateExceptionWrapper(IllegalStateException cause, com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo)
    {
        super(cause, codecInfo);
    }
}
