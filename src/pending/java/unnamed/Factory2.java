package unnamed;

public interface Factory2
{
    TrackGroupArrayHolder createRequest(final int type, final RequestConfig config, final int[] indices);
}
