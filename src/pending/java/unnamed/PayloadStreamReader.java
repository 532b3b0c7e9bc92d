package unnamed;

/**
 * A reader of one elementary stream's payload in a transport stream (ExoPlayer's
 * ElementaryStreamReader, as AvcStreamReader implements it on the tree's byte array and track
 * sink): it is reset on seeks, consumes payload bytes, learns where each packet starts and ends,
 * and creates its tracks.
 */
public interface PayloadStreamReader {
    void reset();

    void consume(ParsableByteArray2 data);

    void packetFinished();

    void createTracks(TrackSink output, TrackIdGenerator idGenerator);

    void packetStarted(int flags, long timeUs);
}
