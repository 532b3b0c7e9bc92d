package unnamed;

/**
 * A reader of one elementary stream's payload in a transport stream (ExoPlayer's
 * ElementaryStreamReader on the tree's byte array and track sink): it is reset on seeks, consumes
 * payload bytes, learns where each packet starts and ends, and creates its tracks. The readers name
 * the reset seek() or reset() and the packet start packetStarted, startPacket or seek(flags, timeUs):
 * each implements one name of each, and each default hands over to the next.
 */
public interface ElementaryStreamReader {
    default void seek() {
        reset();
    }

    default void reset() {
        seek();
    }

    void consume(ParsableByteArray data);

    void packetFinished();

    void createTracks(TrackSink output, TrackIdGenerator idGenerator);

    default void packetStarted(int flags, long timeUs) {
        startPacket(flags, timeUs);
    }

    default void startPacket(int flags, long timeUs) {
        seek(flags, timeUs);
    }

    default void seek(int flags, long timeUs) {
        packetStarted(flags, timeUs);
    }
}
