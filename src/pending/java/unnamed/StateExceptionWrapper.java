package unnamed;

public final class StateExceptionWrapper extends CodecFailureException
{
    public StateExceptionWrapper(IllegalStateException cause, MediaCodecInfo2 codecInfo)
    {
        super(cause, codecInfo);
    }
}
