package unnamed;

/**
 * Gives the request (URL and headers) that plays a stream from a moment: live, a programme of the
 * archive, a recording. Null when there is none.
 */
public interface PlaybackUrlBuilder {
    HeaderEntry buildUrl(long timeMs);
}
