/*
 * Declares dispatch, taking a timestamp adjuster, output and id generator, and deliver, taking
 * data.
 */
package unnamed;

public interface SectionPayloadReader {
    void dispatch(TimestampAdjuster pesTimestampAdjuster, TrackSink output, TrackIdGenerator idGenerator);

    void deliver(ParsableByteArray data);
}
